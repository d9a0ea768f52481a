#!/usr/bin/env bash
# Puts the AARs' classes on the class path (target/classes) and links the app's and the AARs' resources
# with Debian's aapt, writing an R class for the app, for every R package the sources import and for every AAR.
set -euo pipefail
target=$1
aars=$target/aars
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/classes/com/android/tools"
res=() pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}/
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "${dir}res" ] && res+=(-S "${dir}res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)")
done
# R packages that the sources import (grep -rh "^import .*\.R;" src)
pkgs+=(ads.host.app app.adkit.host app.client.core app.core app.feed.sdk app.splashsdk.core client.qfq.app
  client.sdk.core com.app.sdk com.coin.center com.host.app com.reward.checkin com.webtool.sdk qfq.host.app
  ran2.vnhox2.eomllbukfqbng ran4.rkjr7.hfbnfvjp sample.adkit.app sdk.host.app vallalin.common.splashmodule
  vip.qqf.common_library)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=happy.pig.wifiyunassistantnext
PROPS
