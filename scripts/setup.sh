#!/usr/bin/env bash
# Installs what the build needs from Debian's packages, once.
set -euo pipefail
packages="aapt android-framework-res python3 mariadb-server"
if ! dpkg -s $packages >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q $packages
fi
