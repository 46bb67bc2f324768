// Stand-in for alta189's sqlCore, handing the SQL to sqlite-jdbc.
package com.alta189.sqlLibrary.SQLite;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Logger;

public class sqlCore {
	private Logger log;
	private String prefix;
	private File dbFile;
	private Connection connection;

	public sqlCore(Logger log, String prefix, String dbName, String dbLocation) {
		this.log = log;
		this.prefix = prefix;
		dbFile = new File(dbLocation, dbName + ".db");
	}

	public void initialize() {
		try {
			connection = DriverManager.getConnection("jdbc:sqlite:" + dbFile.getPath());
		} catch (SQLException e) {
			log.warning(prefix + e.getMessage());
		}
	}

	public void createTable(String query) {
		execute(query);
	}

	public void insertQuery(String query) {
		execute(query);
	}

	public void updateQuery(String query) {
		execute(query);
	}

	public ResultSet sqlQuery(String query) {
		try {
			return connection.createStatement().executeQuery(query);
		} catch (SQLException e) {
			log.warning(prefix + e.getMessage());
			return null;
		}
	}

	public void close() {
		try {
			connection.close();
		} catch (SQLException e) {
			log.warning(prefix + e.getMessage());
		}
	}

	private void execute(String query) {
		try (Statement statement = connection.createStatement()) {
			statement.execute(query);
		} catch (SQLException e) {
			log.warning(prefix + e.getMessage());
		}
	}
}
