#!/usr/bin/env bash
# The project's private MariaDB server.
#   scripts/db.sh start   initialise the data folder if empty, start the server, create the user
#   scripts/db.sh load    drop and re-create insys, torvirio and staging_db from db/*.sql, and the
#                         MB and SAI stand-ins mb and sai (stubs/mb_sai.sql) with their account sa
#   scripts/db.sh stop    shut the server down
#   scripts/db.sh status  exit 0 when the server answers
#   scripts/db.sh sql     a mariadb client on the server (extra arguments passed on)
# Environment: DB_PORT (default 3310), DB_DATA (default <repo>/target-db),
# DB_USER / DB_PASSWORD (default torvirio / torvirio: the account the settings file names).
set -euo pipefail
REPO=$(cd "$(dirname "$0")/.." && pwd)
DB_PORT=${DB_PORT:-3310}
DB_DATA=${DB_DATA:-$REPO/target-db}
DB_USER=${DB_USER:-torvirio}
DB_PASSWORD=${DB_PASSWORD:-torvirio}
SOCK=$DB_DATA/mysqld.sock
PIDFILE=$DB_DATA/mysqld.pid
RUN_AS=()
[ "$(id -u)" = 0 ] && RUN_AS=(--user=root)

client() { mariadb --no-defaults --socket="$SOCK" -uroot "$@"; }

alive() { mariadb-admin --no-defaults --socket="$SOCK" -uroot ping >/dev/null 2>&1; }

start() {
  mkdir -p "$DB_DATA"
  if alive; then
    echo "MariaDB already running on port $DB_PORT ($DB_DATA)"
  else
    if [ ! -d "$DB_DATA/mysql" ]; then
      echo "Initialising $DB_DATA"
      mariadb-install-db --no-defaults "${RUN_AS[@]}" --datadir="$DB_DATA" \
        --auth-root-authentication-method=normal --skip-test-db \
        --lower-case-table-names=1 >"$DB_DATA/install.log" 2>&1 \
        || { cat "$DB_DATA/install.log"; exit 1; }
    fi
    # the server must outlive this script: start it in its own session
    setsid mariadbd --no-defaults "${RUN_AS[@]}" --datadir="$DB_DATA" --port="$DB_PORT" \
      --bind-address=127.0.0.1 --socket="$SOCK" --pid-file="$PIDFILE" \
      --lower-case-table-names=1 --sql-mode=NO_ENGINE_SUBSTITUTION \
      --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci \
      --innodb-buffer-pool-size=64M --skip-log-bin --log-error="$DB_DATA/error.log" \
      </dev/null >/dev/null 2>&1 &
    for _ in $(seq 1 120); do
      alive && break
      sleep 0.5
    done
    alive || { echo "MariaDB did not start; see $DB_DATA/error.log" >&2; tail -20 "$DB_DATA/error.log" >&2; exit 1; }
    echo "MariaDB started on port $DB_PORT ($DB_DATA)"
  fi
  client <<SQL
CREATE USER IF NOT EXISTS '$DB_USER'@'%' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL PRIVILEGES ON *.* TO '$DB_USER'@'%' WITH GRANT OPTION;
GRANT ALL PRIVILEGES ON *.* TO '$DB_USER'@'localhost' WITH GRANT OPTION;
FLUSH PRIVILEGES;
SQL
}

load() {
  alive || { echo "MariaDB is not running on $SOCK (scripts/db.sh start)" >&2; exit 1; }
  client -e 'DROP DATABASE IF EXISTS insys; DROP DATABASE IF EXISTS torvirio; DROP DATABASE IF EXISTS staging_db;
             CREATE DATABASE insys DEFAULT CHARACTER SET utf8mb4;
             CREATE DATABASE torvirio DEFAULT CHARACTER SET utf8mb4;
             CREATE DATABASE staging_db DEFAULT CHARACTER SET utf8mb4;'
  shopt -s nullglob
  for f in "$REPO"/db/*.sql; do
    client --database=torvirio <"$f" || { echo "load failed in $f" >&2; exit 1; }
  done
  echo "Databases insys, torvirio, staging_db loaded from db/*.sql"
  # stand-ins for the MB and SAI companies' servers of the buffer put-away, reached as sa
  client -e "DROP DATABASE IF EXISTS mb; DROP DATABASE IF EXISTS sai;
             CREATE DATABASE mb DEFAULT CHARACTER SET utf8mb4; CREATE DATABASE sai DEFAULT CHARACTER SET utf8mb4;
             CREATE USER IF NOT EXISTS 'sa'@'%' IDENTIFIED BY '<db-password>';
             CREATE USER IF NOT EXISTS 'sa'@'localhost' IDENTIFIED BY '<db-password>';
             GRANT ALL PRIVILEGES ON mb.* TO 'sa'@'%', 'sa'@'localhost';
             GRANT ALL PRIVILEGES ON sai.* TO 'sa'@'%', 'sa'@'localhost';"
  client --database=mb <"$REPO/db/02_torvirio.sql"
  client --database=sai <"$REPO/db/02_torvirio.sql"
  client <"$REPO/stubs/mb_sai.sql"
  echo "Databases mb, sai loaded from db/02_torvirio.sql and stubs/mb_sai.sql"
}

stop() {
  if alive; then
    mariadb-admin --no-defaults --socket="$SOCK" -uroot shutdown
    echo "MariaDB on port $DB_PORT stopped"
  else
    echo "MariaDB not running ($DB_DATA)"
  fi
}

case "${1:-}" in
  start) start ;;
  load) load ;;
  stop) stop ;;
  status) alive ;;
  sql) shift; client "$@" ;;
  *) echo "usage: $0 start|load|stop|status|sql" >&2; exit 2 ;;
esac
