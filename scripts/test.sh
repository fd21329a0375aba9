#!/usr/bin/env bash
# The one test command: starts the private MariaDB server (scripts/db.sh), loads db/*.sql, starts
# Xvfb when DISPLAY is unset, then builds and runs every test (mvn -B test). Extra arguments go
# to Maven, e.g. scripts/test.sh -Dtest=DbBeanTest. DB_PORT / DB_DATA as in scripts/db.sh.
set -euo pipefail
REPO=$(cd "$(dirname "$0")/.." && pwd)
cd "$REPO"
export DB_PORT=${DB_PORT:-3310}

started_db=0
scripts/db.sh status || started_db=1
scripts/db.sh start
scripts/db.sh load

xvfb_pid=
cleanup() {
  [ -n "$xvfb_pid" ] && kill "$xvfb_pid" 2>/dev/null || true
  [ "$started_db" = 1 ] && scripts/db.sh stop >/dev/null || true
}
trap cleanup EXIT

if [ -z "${DISPLAY:-}" ]; then
  n=90
  while [ -e "/tmp/.X$n-lock" ] || [ -e "/tmp/.X11-unix/X$n" ]; do n=$((n + 1)); done
  Xvfb ":$n" -screen 0 1280x1024x24 -nolisten tcp >/dev/null 2>&1 &
  xvfb_pid=$!
  export DISPLAY=":$n"
  for _ in $(seq 1 50); do [ -e "/tmp/.X11-unix/X$n" ] && break; sleep 0.1; done
fi

# the tests read torvirio.properties from the application folder; point it at DB_PORT
home_args=()
if ! grep -qx "Port=$DB_PORT" torvirio.properties; then
  app="$REPO/target-db-home"
  mkdir -p "$app"
  sed "s/^Port=.*/Port=$DB_PORT/" torvirio.properties >"$app/torvirio.properties"
  ln -sfn "$REPO/Reports" "$app/Reports"
  home_args=(-Dtorvirio.home="$app")
fi

mvn -B test "${home_args[@]}" "$@"
