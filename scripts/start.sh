#!/usr/bin/env bash
# Starts the program: the private MariaDB server up (databases loaded from db/*.sql only when
# they do not exist yet), then torvirio.Main on the user's display. DB_PORT / DB_DATA as in
# scripts/db.sh; the settings file torvirio.properties must name the same port.
set -euo pipefail
REPO=$(cd "$(dirname "$0")/.." && pwd)
cd "$REPO"
export DB_PORT=${DB_PORT:-3310}
scripts/db.sh start
if [ -z "$(scripts/db.sh sql -N -e "SHOW DATABASES LIKE 'torvirio'")" ]; then
  scripts/db.sh load
fi
exec mvn -q -B compile exec:java -Dtorvirio.home="$REPO" "$@"
