// Stand-in for Bukkit's YamlConfiguration: a FileConfiguration read from YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration{
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		try(InputStream in = new FileInputStream(file)){
			Map<String, Object> values = new Yaml().load(in);
			// Malformed YAML escapes here; Bukkit logs it and returns an empty configuration.
			if(values!=null) config.values.putAll(values);
		}catch(IOException e){
			if(file.exists()) e.printStackTrace();
		}
		return config;
	}
}
