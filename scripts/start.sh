#!/bin/bash
# Starts the server stand-in (stubs/server) as its own process, then the app's launcher activity
# under Robolectric (StartApp), which prints the first screen's texts and writes target/screenshots/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-18443}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
java -cp "target/test-classes:$(cat target/test-cp.txt)" standin.StandIn "$PORT" target/standin > target/standin.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for i in $(seq 1 100); do grep -q -- '-Dhttp.proxyHost' target/standin.log && break; sleep 0.2; done
FLAGS=$(grep -o -- '-Dhttp.proxyHost.*' target/standin.log | head -1)
mvn -q -B surefire:test -Dtest=StartApp -DextraArgLine="$FLAGS" -Dsurefire.failIfNoSpecifiedTests=false
