#!/usr/bin/env bash
# Starts the program: the private MariaDB server up (databases loaded from db/*.sql only when
# they do not exist yet), then torvirio.Main on the user's display. DB_PORT / DB_DATA as in
# scripts/db.sh (for another port a copy of torvirio.properties naming it is used).
set -euo pipefail
REPO=$(cd "$(dirname "$0")/.." && pwd)
cd "$REPO"
export DB_PORT=${DB_PORT:-3310}
scripts/db.sh start
if [ -z "$(scripts/db.sh sql -N -e "SHOW DATABASES LIKE 'torvirio'")" ]; then
  scripts/db.sh load
fi
home="$REPO"
if ! grep -qx "Port=$DB_PORT" torvirio.properties; then
  # settings copy naming DB_PORT
  home="$REPO/target-db-home"
  mkdir -p "$home"
  sed "s/^Port=.*/Port=$DB_PORT/" torvirio.properties >"$home/torvirio.properties"
  ln -sfn "$REPO/Reports" "$home/Reports"
fi
exec mvn -q -B compile exec:java -Dtorvirio.home="$home" "$@"
