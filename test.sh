#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout: installs aapt and the stub server's packages where
# missing; the tests start the stub server (stubs/server) themselves.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
[ -d stubs/server/node_modules ] || npm ci --prefix stubs/server --no-audit --no-fund
mvn -B test "$@"
