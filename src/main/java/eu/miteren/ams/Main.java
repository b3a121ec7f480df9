/*
 * Bukkit plugin that keeps a "Disabled" list of entity type names in its config and cancels spawns
 * of those types. The /ams command adds validated names, removes names, or reloads the config,
 * saving each change at once. The spawn handler rereads the list on every event, so edits apply
 * without a restart.
 */
package eu.miteren.ams;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{

	@Override
	public void onEnable()
	{
		getConfig().options().copyDefaults(true);
		saveConfig();
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("[AntiMobSpawn] Loaded.");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equals("ams"))
		{
			if (sender instanceof Player && !sender.hasPermission("ams.command"))
			{
				sender.sendMessage("§cYou don't have permission.");
				return false;
			}

			if (args.length == 2)
			{

				if (args[0].equals("disable"))
				{
					// Upper-casing turns "zombie" into ZOMBIE, the form EntityType.valueOf accepts
					// and onSpawn compares against.
					String s = args[1].toUpperCase();

					// Only checks that the name is a valid EntityType
					try
					{
						EntityType.valueOf(s);
					} catch (IllegalArgumentException e)
					{
						sender.sendMessage("§c" + s + " is not an EntityType!");
						return false;
					}

					if (!getConfig().getStringList("Disabled").contains(s))
					{
						// The list is fetched again, extended, and written back with set, because
						// adding to it alone would not store it.
						List<String> ss = getConfig().getStringList("Disabled");
						ss.add(s);

						getConfig().set("Disabled", ss);
						saveConfig();

						sender.sendMessage("§aSuccessfully disabled " + s);
					}
					else
					{
						sender.sendMessage("§c" + s + " is already disabled");
					}
				}

				else if (args[0].equals("enable"))
				{
					// Unlike disable, the name is not validated, so an unknown type just reports
					// that it is not disabled.
					String s = args[1].toUpperCase();

					if (getConfig().getStringList("Disabled").contains(s))
					{
						List<String> ss = getConfig().getStringList("Disabled");
						ss.remove(s);

						getConfig().set("Disabled", ss);
						saveConfig();

						sender.sendMessage("§aSuccessfully removed " + s);
					}
					else
					{
						sender.sendMessage("§c" + s + " is not disabled.");
					}
				}
			}

			else if (args.length == 1 && args[0].equals("reload"))
			{
				reloadConfig();
				saveConfig();

				sender.sendMessage("§aReloaded configuration.");
			}
			else
			{
				sender.sendMessage("§cUsage: /ams enable|disable|reload [EntityType]");
			}
		}

		// Returning true keeps Bukkit from also printing the command's usage text.
		return true;
	}

	@EventHandler
	public void onSpawn(EntitySpawnEvent e)
	{
		// The enum name of the type, such as ZOMBIE, is matched against the stored upper-case
		// names.
		if (getConfig().getStringList("Disabled").contains(e.getEntityType().toString()))
		{
			e.setCancelled(true);
		}
	}
}
