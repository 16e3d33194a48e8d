#!/usr/bin/env bash
# Stand-in for the shop's SQL Server: starts Debian's MariaDB on this machine, then makes the app's
# database and user anew and loads the app's schema (src/main/sql/schema.sql).
set -euo pipefail
cd "$(dirname "$0")/../.."
if ! mariadb -e "SELECT 1" >/dev/null 2>&1; then
    mkdir -p /run/mysqld
    chown mysql:mysql /run/mysqld
    start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql
    for _ in $(seq 60); do
        mariadb -e "SELECT 1" >/dev/null 2>&1 && break
        sleep 1
    done
fi
mariadb <<'SQL'
DROP DATABASE IF EXISTS bulaloo;
CREATE DATABASE bulaloo;
CREATE USER IF NOT EXISTS 'bulaloo'@'127.0.0.1' IDENTIFIED BY 'bulaloo';
GRANT ALL ON bulaloo.* TO 'bulaloo'@'127.0.0.1';
SQL
mariadb bulaloo < src/main/sql/schema.sql
