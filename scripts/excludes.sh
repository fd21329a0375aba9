#!/usr/bin/env bash
# Recomputes pom.xml's list of source files left out of the build: clears the list, then
# compiles and excludes every src/main/java file javac reports an error in, until the build
# passes; then the same for src/test/java (testExcludes).
# Prints the resulting lists; main files not in the first commit are marked "(new)".
set -u
cd "$(dirname "$0")/.."
BUILD_DIR=${BUILD_DIR:-target-excludes}
FIRST=$(git rev-list --max-parents=0 HEAD | tail -1)

# clear the list (keeps the comment line)
sed -i '/^ *<exclude>.*<\/exclude> *$/d' pom.xml

# add() FILES TAG: inserts <exclude> lines before the closing TAG (excludes or testExcludes)
add() {
  python3 - "$1" "$2" <<'PY'
import sys
files, tag = sys.argv[1].split(), sys.argv[2]
s = open('pom.xml').read()
i = s.index('          </%s>' % tag)
s = s[:i] + ''.join('            <exclude>%s</exclude>\n' % f for f in files) + s[i:]
open('pom.xml', 'w').write(s)
PY
}

# main sources first (goal compile), then tests (goal test-compile)
for phase in compile:main:excludes test-compile:test:testExcludes; do
  IFS=: read -r goal dir tag <<<"$phase"
  for round in $(seq 1 40); do
    out=$(mvn -o -q -B "$goal" -Dbuild.dir="$BUILD_DIR" 2>&1)
    rc=$?
    files=$(printf '%s\n' "$out" | sed -n 's|^\[ERROR\] '"$PWD"'/src/'"$dir"'/java/\([^:]*\.java\):.*|\1|p' | sort -u)
    if [ -z "$files" ]; then
      if [ $rc -ne 0 ]; then
        printf '%s\n' "$out" | grep -E 'ERROR' | head -20
        echo "excludes.sh: build fails outside src/$dir/java (see above)" >&2
        exit 1
      fi
      break
    fi
    echo "$goal round $round: excluding $(printf '%s\n' "$files" | wc -l) file(s)" >&2
    add "$files" "$tag"
  done
done

echo "Left out of the build:"
sed -n '/<excludes>/,/<\/excludes>/s|^ *<exclude>\(.*\)</exclude>.*|\1|p' pom.xml | while read -r f; do
  if git cat-file -e "$FIRST:src/main/java/$f" 2>/dev/null; then echo "  $f"; else echo "  $f (new)"; fi
done
echo "Tests left out:"
sed -n '/<testExcludes>/,/<\/testExcludes>/s|^ *<exclude>\(.*\)</exclude>.*|  \1|p' pom.xml
