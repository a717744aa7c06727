#!/bin/bash
# 1) unzip target/aar-files/{main,test}/*.aar into target/aar/{main,test}/<name>/
# 2) classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test AARs -> target/test-classes
# 3) aapt: R.java for the app and for every library package, and target/resources.ap_
# usage: android-prepare.sh <basedir> <builddir> <framework-res.apk> <jar-tool>
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; JAR=${4:-jar}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # $1 = main|test, $2 = class output dir
  local kind=$1 classes=$2
  mkdir -p "$OUT/aar/$kind" "$classes"
  for aar in "$OUT/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local dir="$OUT/aar/$kind/$name"
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && "$JAR" xf "$aar")
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && "$JAR" xf "$j")
    done
  done
  rm -rf "$classes/META-INF/MANIFEST.MF"
}
unpack main "$OUT/classes"
unpack test "$OUT/test-classes"

GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for lib in "$OUT"/aar/main/*/; do
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then RES_ARGS+=(-S "$lib/res"); fi
  if [ -f "$lib/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
