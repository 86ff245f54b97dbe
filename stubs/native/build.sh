#!/bin/sh
# Builds the stand-in native library stubs/native/imms.c into <output dir>/libimms.so
# with the machine's gcc and the JDK's JNI headers. Usage: stubs/native/build.sh OUTPUT_DIR
set -e
OUT="${1:?usage: build.sh OUTPUT_DIR}"
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
SRC="$(dirname "$0")/imms.c"
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" "$SRC" -o "$OUT/libimms.so"
