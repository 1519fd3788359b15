#!/usr/bin/env bash
# Compiles every source (excluded files too) in one javac pass that goes on past errors, and prints
# the errors; with file names as arguments, only the errors in those files.
# Run `mvn -q -o generate-sources` first (it makes R).
set -u
cd "$(dirname "$0")/.."
cp_file=${TMPDIR:-/tmp}/elleRo-cp-$$.txt
mvn -q -B -o dependency:build-classpath -Dmdep.outputFile="$cp_file" >/dev/null
out=$(mktemp -d)
find src/main/java stubs/libs/java target/generated-sources/r -name '*.java' > "$out/files"
javac -XDshould-stop.ifError=FLOW -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$out/c" \
  -cp "$(cat "$cp_file"):target/classes" @"$out/files" 2> "$out/errs"
if [ $# -gt 0 ]; then
  pat=$(printf '%s|' "$@"); pat=${pat%|}
  grep -E -A4 "($pat)(\\\$\\\$ViewInjector)?\.java:[0-9]+: error" "$out/errs"
else
  cat "$out/errs"
fi
echo "total errors: $(grep -c ': error:' "$out/errs")"
rm -rf "$out" "$cp_file"
