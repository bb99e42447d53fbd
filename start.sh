#!/usr/bin/env bash
# Starts the app as its host does: the stand-in backend, then SplashAct under Robolectric, run
# through the consent dialog, the permission prompt and the splash ad to the main screen. Each
# screen's texts are printed; its PNG goes to target/screens/.
set -uo pipefail
cd "$(dirname "$0")"
log=$(mktemp)
mvn -q -B test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false > "$log" 2>&1
status=$?
grep -v 'skipping file' "$log"
rm -f "$log"
[ $status -eq 0 ] && ls target/screens
exit $status
