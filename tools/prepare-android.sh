#!/usr/bin/env bash
# Run by Maven (antrun, phase initialize) after maven-dependency-plugin copied the AARs to
# target/aar-files/{main,test}. It:
#   1. unpacks every AAR to target/aars/<name>/ (test-only AARs to target/test-aars/<name>/),
#      rewrites the few aapt2-only forms in their res/ to aapt1 syntax,
#      and unzips their classes.jar (+ libs/*.jar) into target/classes (target/test-classes);
#   2. runs Debian's aapt (aapt1) over app + library resources, writing
#      target/generated-sources/r/<pkg>/R.java for the app and every library package (one id table)
#      and target/aapt/resources.ap_ (+ the manifest) that Robolectric loads.
# usage: prepare-android.sh <basedir> <target dir> [aapt exe] [framework-res.apk]
set -euo pipefail
BASE=$1; OUT=$2; AAPT=${3:-aapt}; FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
AARS=$OUT/aars; GEN=$OUT/generated-sources/r; APK_DIR=$OUT/aapt

unz() { # unz <zip> <dest dir>
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}

# ---------------------------------------------------------------- 1. AARs
unpack_set() { # unpack_set <dir of .aar files> <unpack root> <classes dir>
  local src=$1 root=$2 classes=$3 f n d fresh=()
  [ -d "$src" ] || return 0
  mkdir -p "$root" "$classes"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d="$root/$n"
    # the test-scope copy also holds the main AARs: only the test-only ones are unpacked there
    [ "$src" != "$OUT/aar-files/main" ] && [ -e "$OUT/aar-files/main/$n.aar" ] && continue
    [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$f" ] && [ -f "$classes/.aar-$n" ] && continue
    rm -rf "$d"; unz "$f" "$d"
    if [ -d "$d/res" ]; then
      # aapt1 (API 29) rejects some aapt2-only forms; rewrite them to equivalent aapt1 syntax:
      #  <id name="x"/>                      -> <item type="id" name="x"/>
      #  <attr format="float" name="android:alpha"/> in a styleable -> <attr name="android:alpha"/>
      #     (two libraries doing so clash: 'Attribute "android:alpha" has already been defined')
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
        s/<id\s+name=/<item type="id" name=/g;
        s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
        s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/<attr name="$1"\/>/g;' {} +
      #  a forward reference "@id/x" (x created later by "@+id/x") -> "@+id/x"
      find "$d/res" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/anim*' -o -path '*/animator*' \) \
        -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    fresh+=("$d")
  done
  [ ${#fresh[@]} -eq 0 ] && return 0
  for d in "${fresh[@]}"; do
    n=$(basename "$d")
    [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$classes"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unz "$j" "$classes"; done
    rm -f "$classes/META-INF/MANIFEST.MF"
    touch "$d/.unpacked" "$classes/.aar-$n"
  done
}
unpack_set "$OUT/aar-files/main" "$AARS" "$OUT/classes"
unpack_set "$OUT/aar-files/test" "$OUT/test-aars" "$OUT/test-classes"

# ---------------------------------------------------------------- 2. aapt
rm -rf "$GEN"; mkdir -p "$GEN" "$APK_DIR"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
# aapt1: with several -S the first one that defines a resource wins, so libraries that override
# resources of the libraries they depend on come first.
PRIORITY="material appcompat-resources appcompat"
ordered=()
for p in $PRIORITY; do for d in "$AARS"/"$p"-[0-9]*; do [ -d "$d" ] && ordered+=("$d"); done; done
for d in "$AARS"/*; do
  case " ${ordered[*]} " in *" $d "*) ;; *) ordered+=("$d");; esac
done
S_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "${ordered[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  # a library needs an R class only if it has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then
    case " ${PKGS[*]-} " in *" $pkg "*) ;; *) PKGS+=("$pkg");; esac
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]-}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$APK_DIR/resources.ap_"
cp "$BASE/src/main/AndroidManifest.xml" "$APK_DIR/AndroidManifest.xml"
echo "prepare-android: $(find "$GEN" -name R.java | wc -l) R classes, $(stat -c %s "$APK_DIR/resources.ap_") byte resource APK"
