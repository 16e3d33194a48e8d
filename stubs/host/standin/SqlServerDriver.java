/*
 * Stand-in for the shop's Microsoft SQL Server, which can't be had here: MariaDB does the SQL.
 * This JDBC driver takes URLs "jdbc:standin:mariadb://...", hands each statement on to MariaDB
 * Connector/J and rewrites only T-SQL's "EXEC name args" into "CALL name(args)".
 * Load it with Class.forName from the code that runs the app, so that DriverManager lets the app
 * see it.
 */
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SqlServerDriver implements Driver {
    static final String PREFIX = "jdbc:standin:";
    private static final Pattern EXEC = Pattern.compile("\\s*EXEC\\s+(\\w+)\\s*(.*?)\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private final Driver mariadb = new org.mariadb.jdbc.Driver();

    static {
        try {
            DriverManager.registerDriver(new SqlServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static String tsql(String sql) {
        Matcher exec = EXEC.matcher(sql);
        return exec.matches() ? "CALL " + exec.group(1) + "(" + exec.group(2) + ")" : sql;
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection target = mariadb.connect("jdbc:" + url.substring(PREFIX.length()), info);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[]{Connection.class},
                (proxy, method, args) -> {
                    // Only prepare calls get rewritten, and only a whole single EXEC;
                    // Statement.execute text goes to MariaDB as given, unlike SQL Server, which
                    // runs any T-SQL.
                    if (method.getName().startsWith("prepare") && args[0] instanceof String) {
                        args[0] = tsql((String) args[0]);
                    }
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
