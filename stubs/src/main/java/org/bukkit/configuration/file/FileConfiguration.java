// Stand-in for Bukkit's FileConfiguration, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration {
	/**
	 * Keys are flat here; Bukkit splits dotted keys into sections.
	 */
	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader in = Files.newBufferedReader(file.toPath())){
			// A non-map root throws ClassCastException here, not InvalidConfigurationException as
			// in Bukkit.
			Map<String, Object> read = new Yaml().load(in);
			values = read == null ? new LinkedHashMap<String, Object>() : read;
		} catch (YAMLException e){
			throw new InvalidConfigurationException(e);
		}
	}

	public void save(File file) throws IOException {
		DumperOptions opts = new DumperOptions();
		opts.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())){
			new Yaml(opts).dump(values, out);
		}
	}

	public boolean contains(String key){
		return values.containsKey(key);
	}

	public void set(String key, Object value){
		values.put(key, value);
	}

	public List<String> getStringList(String key){
		List<String> list = new ArrayList<String>();
		if (values.get(key) instanceof List)
			for (Object o : (List<?>) values.get(key))
				list.add(String.valueOf(o));
		return list;
	}
}
