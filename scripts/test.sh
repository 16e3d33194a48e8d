#!/usr/bin/env bash
# Installs what is missing, builds the app and runs its tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/setup.sh
bash stubs/sqlserver/start.sh
mvn -B test
