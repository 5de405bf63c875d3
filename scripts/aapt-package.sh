#!/bin/sh
# Makes com.evrolio.capitalcityquiz.R and the resource apk that Robolectric loads.
set -eu
BASE=$1 OUT=$2 FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/generated-sources/r"
exec aapt package -f -m -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" \
  -A "$BASE/src/main/assets" -I "$FRAMEWORK" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
