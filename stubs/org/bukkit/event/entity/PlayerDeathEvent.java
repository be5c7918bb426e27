// Stand-in for Bukkit's PlayerDeathEvent: the player who died.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent{
	private Player entity;
	public PlayerDeathEvent(Player entity){
		this.entity = entity;
	}
	public Player getEntity(){
		return this.entity;
	}
}
