// Stand-in for Bukkit's JavaPlugin and the server; main() is its console.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	private final Config config = new Config();
	private Listener listener;
	private Path file;

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Config getConfig() { return config; }

	public JavaPlugin getServer() { return this; }

	public JavaPlugin getPluginManager() { return this; }

	/**
	 * Keeps only the latest listener, unlike Bukkit, which registers all.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

	public void reloadConfig()
	{
		config.clear();
		config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		try
		{
			config.putAll(Files.exists(file) ? new Yaml().load(Files.readString(file)) : Map.of());
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void saveConfig()
	{
		try
		{
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dump(new HashMap<>(config)));
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	// copies defaults always
	public static class Config extends HashMap<String, Object>
	{
		public Config options() { return this; }

		/**
		 * Ignored here; defaults stay merged in and get saved anyway.
		 */
		public void copyDefaults(boolean copy) { }

		/**
		 * A missing path throws here; Bukkit gives an empty list.
		 */
		public List<String> getStringList(String path) { return new ArrayList<>((List<String>) get(path)); }

		/**
		 * Dotted paths become one flat key here, not nested sections.
		 */
		public void set(String path, Object value) { put(path, value); }
	}

	// runs the plug-in in args[0]/name on input lines
	public static void main(String[] args) throws Exception
	{
		Map<?, ?> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.file = Path.of(args[0], (String) yml.get("name"), "config.yml");
		plugin.reloadConfig();
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();)
		{
			String line = in.nextLine();
			String[] words = line.replaceFirst("^/", "").split(" ");
			if (words[0].equals("spawn"))
			{
				var event = new EntitySpawnEvent();
				event.type = EntityType.valueOf(words[1].toUpperCase());
				for (var method : plugin.listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class))
						method.invoke(plugin.listener, event);
				System.out.println(event.type + (event.cancelled ? " was stopped" : " spawned"));
			}
			else
			{
				CommandSender sender = line.startsWith("/") ? (Player) System.out::println : System.out::println;
				plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
