#!/usr/bin/env bash
# Makes the stand-in server's self-signed certificate for the app's host names (target/standin.p12)
# and a trust store holding it (target/standin-trust.p12), which the test JVM is given.
set -euo pipefail
cd "$(dirname "$0")/../.."
[ -f target/standin-trust.p12 ] && exit 0
mkdir -p target
rm -f target/standin.p12 target/standin.cer
keytool -genkeypair -noprompt -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stand-in server" \
    -ext "SAN=dns:blog-api.example,dns:media.example,dns:backend.example,dns:video-data.example,dns:blog.example,dns:img.youtube.com" \
    -keystore target/standin.p12 -storetype PKCS12 -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore target/standin.p12 -storepass standin -file target/standin.cer
keytool -importcert -noprompt -alias standin -file target/standin.cer \
    -keystore target/standin-trust.p12 -storetype PKCS12 -storepass standin
