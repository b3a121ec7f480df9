// Stand-in for Bukkit's EntitySpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;

public class EntitySpawnEvent
{
	/**
	 * Set by main's spawn line.
	 */
	public EntityType type;
	public boolean cancelled;

	public EntityType getEntityType() { return type; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
