#!/bin/sh
# Starts the stand-in server on loopback: stubs/run-server.sh [port] [--clock]
# (compiles stubs/server with javac; needs only Gson from the local Maven repository).
cd "$(dirname "$0")/.." || exit 1
GSON=$(find "$HOME/.m2/repository/com/google/code/gson/gson/2.8.6" -name 'gson-2.8.6.jar' | head -1)
mkdir -p target/stub-server
javac -nowarn -d target/stub-server -cp "$GSON" $(find stubs/server -name '*.java') || exit 1
exec java -cp "target/stub-server:$GSON" -Dstubs.data.dir=stubs/data co.evrato.stubs.server.StubServer "$@"
