/*
 * Stores one status text per player in a SQLite table, lets a player set their own with /sstatus
 * and read anyone's with /status. On enable it makes the plugin folder, opens the database through
 * sqlCore and issues the table creation; onDisable closes that connection. /sstatus counts the
 * caller's rows to choose between UPDATE and INSERT and stores the joined arguments
 * Base64-encoded, while /status decodes the stored text for the named player.
 */
package me.talvovex.pstatus;

import biz.source_code.base64Coder.Base64Coder;

import com.alta189.sqlLibrary.SQLite.sqlCore;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class PStatus extends JavaPlugin {
	
	private Logger log;
	private PluginDescriptionFile description;
	private String prefix;
	/**
	 * Relative path, so it resolves against the server's working directory.
	 */
	public File pFolder = new File("plugins/pStatus");
	public sqlCore dbManage;
	
    public void onEnable() {
    	
    	log = Logger.getLogger("Minecraft");
    	description = getDescription();
    	prefix = "["+ description.getName() +"] ";
    	
    	// Runs before sqlCore is built so the database folder is in place.
    	createPluginFolder();
    	dbManage = new sqlCore(log, prefix, "status", pFolder.getPath());
    	
    	dbManage.initialize();
    	
    	// The user column is not declared unique, so one row per player rests only on the count
    	// check in sstatus.
    	String query = "CREATE TABLE status ( 'id' INTEGER PRIMARY KEY , 'user' VARCHAR(80) NOT NULL , 'status' TEXT NOT NULL);";
    	dbManage.createTable(query);
    	
    	log("Loaded " + description.getFullName());
    }
    
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
    	
    	
			// Null for console senders; only used after the instanceof check below.
			Player player = sender instanceof Player ? (Player) sender : null;
    	        
    	if (command.getName().equalsIgnoreCase("status")){
    		if(!(sender instanceof Player)){
    			sender.sendMessage("This command must be executed by a player.");
    			return true;
    		} else{
    			if (args.length < 1) {
    				// Returning false makes Bukkit show the command's usage text.
    				return false;
    			}
    			try{
    			
    			// Quotes are doubled so the name stays a literal in the query
    			ResultSet result = dbManage.sqlQuery("SELECT * FROM status WHERE `user`='"+args[0].replace("'", "''")+"'");
    			
    			String status = result.getString("status");
    			result.getStatement().close();
    			// A null stored status shows as empty text.
    			String decode = status == null ? "" : Base64Coder.decodeString(status);
    			    				
    			sender.sendMessage(ChatColor.GREEN + args[0]+"[STATUS]:" +ChatColor.WHITE + decode);
    		
    			}catch(SQLException e) {
    				
    				e.printStackTrace();
    			}
    			
    			return true;
    			
    		}
    	} 
    	if (command.getName().equalsIgnoreCase("sstatus")){
			if(!(sender instanceof Player)){
				sender.sendMessage("This command must be executed by a player.");
				return true;
			} else{
				String query = "SELECT COUNT(*) as count FROM status WHERE `user` = '"+quoteLiteral(player.getName())+"'";
				ResultSet result =dbManage.sqlQuery(query);
				int count = 0;
				try {
				count = result.getInt("count");
				result.getStatement().close();
				}catch(SQLException e) {
					
					e.printStackTrace();
				}
				
				// Exactly one row means update; zero, including when the count query failed and
				// count stayed 0, falls through to insert.
				if (count == 1) {
					String newStatus = "";
					
					// Each argument is prefixed with a space, so ["away","now"] becomes " away
					// now" and no arguments give "".
					for (String item : args) {
						  newStatus += " " + item;
						}
					
					// Status text is stored Base64-encoded
					String base = Base64Coder.encodeString(newStatus);
					
					String updatequery = "UPDATE status SET `status`='"+quoteLiteral(base)+"' WHERE `user`='"+quoteLiteral(player.getName())+"';";
					dbManage.updateQuery(updatequery);	
					
					player.sendMessage(ChatColor.GREEN + "Your status has been updated successfully.");
				} else {
					String newStatus = "";
					
					for (String item : args) {
						  newStatus += " " + item;
						}
					
					String base = Base64Coder.encodeString(newStatus);
					
					String insertquery = "INSERT INTO status (user, status) values ('"+quoteLiteral(player.getName())+"','"+quoteLiteral(base)+"');";
					dbManage.insertQuery(insertquery);
					player.sendMessage(ChatColor.GREEN + "Your status has been updated successfully.");
				}
				
				return true;
				
			}
		}	
    	
       // Any command name other than status or sstatus is not handled here.
       return false;
    }
    
    public void onDisable() {
    	log("disabled " + description.getFullName());
    	if (dbManage != null) {
    		dbManage.close();
    	}
    }
    
    public void log(String message) {
    	log.info(prefix + message);
    }
    
    private static String quoteLiteral(String value) {
    	// Null becomes an empty literal; single quotes are doubled, so O'Neil becomes O''Neil.
    	return value == null ? "" : value.replace("'", "''");
    }
    
	public void createPluginFolder() {
		if (!pFolder.exists()) {

			// mkdir creates only the last path level, so the plugins directory must already exist.
			pFolder.mkdir();
		}
	}
}
