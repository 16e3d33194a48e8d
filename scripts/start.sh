#!/usr/bin/env bash
# Installs what is missing, builds the app and starts its launcher activity under Robolectric,
# printing what the screen shows. Its arguments name views by id to tap one after another.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/setup.sh
bash stubs/sqlserver/start.sh
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtap="$*"
