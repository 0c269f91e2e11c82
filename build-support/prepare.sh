#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (jetifying the android.support-based ones), puts their classes on the
# class paths, and runs Debian's aapt to make R.java and the resource package that Robolectric reads.
# Called by exec-maven-plugin in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/jetified $T/classes $T/test-classes $T/generated-sources/r $T/android
JETIFY="bga-banner refresh-layout-kernel refresh-header-classics refresh-footer-classics refresh-drawable-paint"

runtime=$(tr ':' '\n' < $T/aar-runtime.txt)
all=$(tr ':' '\n' < $T/aar-test.txt)
res_dirs=()
packages=()

for aar in $all; do
  name=$(basename "$aar" .aar)
  out=$T/aar/$name
  dest=$T/test-classes
  grep -qxF "$aar" <<< "$runtime" && dest=$T/classes
  if [ ! -f "$out/.done" ]; then
    src="$aar"
    for j in $JETIFY; do
      if [[ "$name" == $j-* ]]; then
        src=$T/jetified/$name.aar
        if [ ! -f $T/jetifier-cp.txt ]; then
          mvn -q ${MAVEN_OFFLINE:-} -f build-support/jetifier/pom.xml dependency:build-classpath \
            -Dmdep.outputFile="$PWD/$T/jetifier-cp.txt"
        fi
        JETIFIER_CP=$(cat $T/jetifier-cp.txt)
        java -cp "$JETIFIER_CP" build-support/Jetify.java "$aar" "$src"
      fi
    done
    rm -rf "$out" && mkdir -p "$out"
    unzip -q -o "$src" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$dest" -x 'META-INF/*'
    for lib in "$out"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$dest" -x 'META-INF/*'; done
    if [ -d "$out/res" ]; then
      # aapt v1 does not know two aapt2-era spellings; rewrite them with the same meaning.
      find "$out/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g'
    fi
    touch "$out/.done"
  fi
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then res_dirs+=(-S "$out/res"); fi
  if [ -s "$out/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
done

# pull-to-refresh ships as an apklib (source + res): compile its sources, use its res.
PTR=$T/apklib/pulltorefresh
if [ ! -f "$PTR/.done" ]; then
  rm -rf "$PTR" && mkdir -p "$PTR" && unzip -q -o $T/apklib/pulltorefresh.apklib -d "$PTR"
  touch "$PTR/.done"
fi
res_dirs+=(-S "$PTR/res")
packages+=(com.handmark.pulltorefresh.library)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/r-new && mkdir -p $T/r-new
aapt package -f -m -M src/main/AndroidManifest.xml -I $FRAMEWORK -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $T/r-new -F $T/android/resources.ap_
# Only changed R files are copied, so an unchanged build does not recompile them.
(cd $T/r-new && find . -name R.java) | while read -r f; do
  if ! cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$T/generated-sources/r/$f")" && cp "$T/r-new/$f" "$T/generated-sources/r/$f"
  fi
done
