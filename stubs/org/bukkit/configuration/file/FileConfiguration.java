// Stand-in for Bukkit's FileConfiguration: flat keys and defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	Map<String, Object> values = new LinkedHashMap<String, Object>();
	private Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;
	public FileConfiguration options(){
		return this;
	}
	public void copyDefaults(boolean copyDefaults){
		this.copyDefaults = copyDefaults;
	}
	public void addDefault(String path, Object value){
		this.defaults.put(path, value);
	}
	public String getString(String path){
		Object value = this.values.getOrDefault(path, this.defaults.get(path));
		return value==null ? null : value.toString();
	}
	/**
	 * Ignores defaults, unlike Bukkit, whose getInt falls back to a numeric default before
	 * returning 0.
	 */
	public int getInt(String path){
		Object value = this.values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	public Set<String> getKeys(boolean deep){
		return this.values.keySet();
	}
	public void set(String path, Object value){
		this.values.put(path, value);
	}
	public void save(File file) throws IOException{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if(this.copyDefaults) out.putAll(this.defaults);
		out.putAll(this.values);
		Files.write(file.toPath(), new Yaml().dumpAsMap(out).getBytes("UTF-8"));
	}
}
