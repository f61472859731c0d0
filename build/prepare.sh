#!/usr/bin/env bash
# generate-sources step: unpacks the AARs onto the class paths, gathers the sources that compile
# (src/main/java less build/excluded-sources.txt, plus the stand-ins in stubs/), runs Debian's aapt over
# the app's and the libraries' resources, and points Robolectric at the result.
set -eu
BASE=$1; T=$2; FWRES=$3
command -v aapt >/dev/null && [ -f "$FWRES" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android"

# AARs built on the old support library, rewritten to AndroidX by the jetifier before use
JETIFY="refresh-layout-kernel refresh-header-classics refresh-footer-classics refresh-drawable-paint rxlifecycle-components"
unpack() { # $1 dir of .aar files, $2 class output, $3 where to unpack
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d="$3/$n"
    if [ ! -f "$d/.stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"
      case " $JETIFY " in *" $n "*)
        java -cp "$T/jetifier/*" "$BASE/build/Jetify.java" "$f" "$T/jetified-$n.aar"; f="$T/jetified-$n.aar";; esac
      (cd "$d" && jar xf "$f")
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      fi
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$2" && jar xf "$j")
      done
      rm -f "$2/META-INF/MANIFEST.MF"
      touch "$d/.stamp"
    fi
  done
}
unpack "$T/aar-files" "$T/classes" "$T/aars"
unpack "$T/test-aar-files" "$T/test-classes" "$T/test-aars"

# Sources: src/main/java and each stand-in folder of stubs/ (not the server), less the excluded list.
rm -rf "$T/app-src"; cp -r "$BASE/src/main/java" "$T/app-src"
for s in "$BASE"/stubs/*/; do [ -d "$s" ] || continue
  [ "$(basename "$s")" = server ] || cp -r "$s". "$T/app-src/"
done
grep -vE '^\s*(#|$)' "$BASE/build/excluded-sources.txt" | while read -r p; do rm -f "$T/app-src/$p"; done || true

# Resources: the app's first, then the libraries' (dependents before their dependencies).
ORDER="material appcompat appcompat-resources dkplayer-ui dkplayer-java refresh-header-classics refresh-footer-classics refresh-layout-kernel immersionbar glide recyclerview viewpager2 coordinatorlayout transition cardview fragment activity core"
RES=(); PKGS=()
add() {
  local d="$T/aars/$1"
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for n in $ORDER; do add "$n"; done
for d in "$T"/aars/*/; do n=$(basename "$d"); case " $ORDER " in *" $n "*) ;; *) add "$n";; esac; done
PKGS+=(androidx.media com.mobile.auth)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES[@]}" \
  "${ASSETS[@]}" -I "$FWRES" -J "$T/generated-sources/r" --custom-package com.galnotia.master \
  --extra-packages "$EXTRA" -F "$T/android/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/android/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.galnotia.master
P
