// Stand-in for Bukkit's CommandSender; operators and the console hold every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	public final List<String> messages = new ArrayList<String>();
	private String name;
	private boolean op;

	public CommandSender(String name, boolean op){
		this.name = name;
		this.op = op;
	}

	public String getName(){
		return name;
	}

	public boolean hasPermission(String perm){
		return op;
	}

	public void sendMessage(String msg){
		System.out.println("[" + name + "] " + msg);
		messages.add(msg);
	}
}
