// Stand-in for a Bukkit player: a name and a killer.
package org.bukkit.entity;

public class Player{
	private String name;
	private Player killer;
	public Player(String name, Player killer){
		this.name = name;
		this.killer = killer;
	}
	public String getName(){
		return this.name;
	}
	public Player getKiller(){
		return this.killer;
	}
}
