/*
 * Tracks each player's streak of consecutive player kills by name, broadcasts a chat message
 * whenever a streak reaches a multiple of five, and another when a victim's streak of five or more
 * is ended. Counts live in the kill map, with playerlist naming the entries to persist. onEnable
 * loads both from a YAML file, the death handler updates them, and onDisable rewrites the file
 * from them.
 */
package com.alnetia.mkill;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class TMultiKill extends JavaPlugin implements Listener{
	
	/**
	 * Holds each name once, as the key list that onDisable writes back.
	 */
	private List<String> playerlist = new ArrayList<String>();
	private HashMap<String, Integer> kill =new HashMap<String, Integer>();
	private FileConfiguration config;
	private FileConfiguration playerdata;
	private String multikill5_msg;
	private String multikill10_msg;
	private String multikill15_msg;
	private String multikill20_msg;
	private String dominance_msg;
	
	@Override
	public void onEnable(){
		this.config = this.getConfig();
		// Fills only keys missing from the existing config with these defaults, so edited messages
		// are kept when the file is saved.
		this.config.options().copyDefaults(true);
		this.config.addDefault("5multikill-msg", "&f&l[&e&l안내&f&l]&6&l<name>님이 학살을 시작합니다! &c&l(<kill>연속처치)");
		this.config.addDefault("10multikill-msg", "&f&l[&e&l안내&f&l]&6&l<name>님의 광기가 넘쳐납니다! &c&l(<kill>연속처치)");
		this.config.addDefault("15multikill-msg", "&f&l[&e&l안내&f&l]&6&l<name>님을 막을 수 없습니다! &c&l(<kill>연속처치)");
		this.config.addDefault("20multikill-msg", "&f&l[&e&l안내&f&l]&6&l<name>님은 전장의 지배자입니다! &c&l(<kill>연속처치)");
		this.config.addDefault("dominance-msg", "&f&l[&e&l안내&f&l]&6&l<name>님이 <pname>님의 연속처치를 막았습니다! &c&l(연속처치 차단)");
		this.saveConfig();
		
		File file = new File("plugins\\TMultiKillCount\\playerdata.yml");
		
		if(!file.exists()){
			try{
				file.createNewFile();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		this.playerdata = YamlConfiguration.loadConfiguration(file);
		
		// Turns '&' codes into Minecraft's section-sign color codes once, at load, so each
		// broadcast only fills in placeholders.
		this.multikill5_msg = this.config.getString("5multikill-msg").replace("&", "§");
		this.multikill10_msg = this.config.getString("10multikill-msg").replace("&", "§");
		this.multikill15_msg = this.config.getString("15multikill-msg").replace("&", "§");
		this.multikill20_msg = this.config.getString("20multikill-msg").replace("&", "§");
		this.dominance_msg = this.config.getString("dominance-msg").replace("&", "§");
		
		// Each top-level key is a player name whose integer value is that player's saved streak.
		for(String name : this.playerdata.getKeys(false)){
			this.kill.put(name, this.playerdata.getInt(name));
			if(this.playerlist.contains(name)) continue;
			this.playerlist.add(name);
		}
		
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable(){
		
		File file = new File("plugins\\TMultiKillCount\\playerdata.yml");
		
		// Deleting and recreating the file discards entries that are not in playerlist before the
		// current counts are written.
		file.delete();
		
		try{
			file.createNewFile();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		this.playerdata = YamlConfiguration.loadConfiguration(file);
		
		for(String name : this.playerlist){
			this.playerdata.set(name, this.kill.get(name));
		}
		
		try{
			this.playerdata.save(file);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		Player p = e.getEntity(); Player killer = null;
		// getKiller is null for non-player deaths, so those deaths leave the victim's streak
		// unchanged.
		if(e.getEntity().getKiller() instanceof Player){
			killer = e.getEntity().getKiller();
			
			Integer pkill = this.kill.get(p.getName());
			
			if(pkill==null){
				this.kill.put(p.getName(), 0);
				if(!this.playerlist.contains(p.getName())) this.playerlist.add(p.getName());
				pkill=0;
			}else if(pkill>=5){
				Bukkit.broadcastMessage(
						this.dominance_msg
						.replace("<name>", killer.getName())
						.replace("<pname>", p.getName()));
			}
			
			this.kill.put(p.getName(), 0);
			
			Integer bkill = this.kill.get(killer.getName());
			
			if(bkill==null){
				this.kill.put(killer.getName(), 0);
				if(!this.playerlist.contains(killer.getName())) this.playerlist.add(killer.getName());
				bkill=0;
			}
			
			// The killer's streak always rises by one, starting from zero for a name not seen
			// before.
			bkill=bkill+1;
			this.kill.put(killer.getName(), bkill);
			
			// Only multiples of five announce, using the highest tier reached: 15 gives the 15
			// message, 25 and above give the 20 message, and 7 gives none.
			if(bkill>=5&&(bkill%5)==0){
				if(bkill>=10){
					if(bkill>=15){
						if(bkill>=20){
							Bukkit.broadcastMessage(
									this.multikill20_msg
									.replace("<name>", killer.getName())
									.replace("<kill>", Integer.toString(bkill)));
						}else{
							Bukkit.broadcastMessage(
									this.multikill15_msg
									.replace("<name>", killer.getName())
									.replace("<kill>", Integer.toString(bkill)));
						}
					}else{
						Bukkit.broadcastMessage(
								this.multikill10_msg
								.replace("<name>", killer.getName())
								.replace("<kill>", Integer.toString(bkill)));
					}
				}else{
					Bukkit.broadcastMessage(
							this.multikill5_msg
							.replace("<name>", killer.getName())
							.replace("<kill>", Integer.toString(bkill)));
				}
			}
			
		}
	}

}
