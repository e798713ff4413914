#!/usr/bin/env python3
"""Stand-in for the ad-config server behind KrapApi (an ad service the app cannot reach here).

Run on this machine: python3 stubs/ad-server/ad_server.py [--port 8089] [--config FILE]
(port 0 picks a free one; the first line printed says where it listens). The app reads the
address from the system property krap.url, default http://127.0.0.1:8089/.

GET /ads?deviceid=..&application=..&... answers the AdvertisementResponse the app parses:
{"ok": 1, "ads": [{"id": ..., "settings": {"type": n, "frequency": .., "ad_request_limit": ..}}],
 "functions": [{"key": .., "value": 0|1}]} with the ads and flags configured for that
application in config.json (AdType ordinals: 1 AdMob banner, 2 AdMob native, 3 AdMob splash
interstitial, 4 Facebook banner). A request without deviceid or for an unknown application gets
{"ok": 0}. Each request's parameters are printed.
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

AD_TYPES = {"ADMOB_BANNER": 1, "ADMOB_NATIVE": 2, "ADMOB_INTER_SPLASH": 3, "FACEBOOK_BANNER": 4}


def answer(config, params):
    app = config.get(params.get("application", ""))
    if not params.get("deviceid") or app is None:
        return {"ok": 0}
    ads = [{"id": ad["id"], "settings": {"type": AD_TYPES[name], "frequency": ad.get("frequency", 0),
                                          "ad_request_limit": ad.get("ad_request_limit", 0)}}
           for name, ad in app["ads"].items()]
    functions = [{"key": key, "value": 1 if on else 0} for key, on in app["functions"].items()]
    return {"ok": 1, "ads": ads, "functions": functions}


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8089)
    parser.add_argument("--config", default=os.path.join(os.path.dirname(__file__), "config.json"))
    args = parser.parse_args()
    with open(args.config) as fh:
        config = json.load(fh)

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlparse(self.path)
            if url.path.rstrip("/") != "/ads":
                self.send_error(404)
                return
            params = {k: v[0] for k, v in parse_qs(url.query).items()}
            print("getAds", json.dumps(params, sort_keys=True), flush=True)
            body = json.dumps(answer(config, params)).encode()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, *args):
            pass

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("ad-server listening on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
