#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), before android-prepare.sh.
# 1. Copies src/main/java and stubs/java to target/src-main (and src/test/java to target/src-test), leaving out every path listed in build-excludes.txt
#    (one path a line, relative to the project; '#' starts a comment). A listed path that does not exist fails the build.
# 2. Builds the stand-in native library (stubs/native) into target/native.
#   $1 = project basedir, $2 = build directory (target)
set -euo pipefail
BASE=$1; T=$2; OUT=$T/src-main; TOUT=$T/src-test
rm -rf "$OUT" "$TOUT"; mkdir -p "$OUT" "$TOUT"
cp -r "$BASE/src/main/java/." "$OUT/"
[ -d "$BASE/stubs/java" ] && cp -r "$BASE/stubs/java/." "$OUT/"
[ -d "$BASE/src/test/java" ] && cp -r "$BASE/src/test/java/." "$TOUT/"
missing=0; n=0
while IFS= read -r line || [ -n "$line" ]; do
  p=${line%%#*}; p=$(echo "$p" | sed 's/[[:space:]]*$//')
  [ -z "$p" ] && continue
  if [ ! -e "$BASE/$p" ]; then echo "build-excludes.txt: no such path: $p" >&2; missing=1; continue; fi
  case "$p" in
    src/main/java/*) rm -rf "$OUT/${p#src/main/java/}" ;;
    stubs/java/*) rm -rf "$OUT/${p#stubs/java/}" ;;
    src/test/java/*) rm -rf "$TOUT/${p#src/test/java/}" ;;
    *) echo "build-excludes.txt: not a source path: $p" >&2; missing=1; continue ;;
  esac
  n=$((n+1))
done < "$BASE/build-excludes.txt"
[ "$missing" = 0 ] || exit 1
echo "sources: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) files in the build, $n paths excluded"
if [ -f "$BASE/stubs/native/build.sh" ]; then
  mkdir -p "$T/native"; bash "$BASE/stubs/native/build.sh" "$T/native"
fi
