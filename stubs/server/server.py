#!/usr/bin/env python3
"""Stand-in for the app's server (the real one can't be had).

Serves every endpoint of com.sky.malayalambible.apiServices.Api, the web pages and the image files
that the settings of src/main/c/development.c point at, on loopback only. The content comes from
data.json and files/ beside this script; what the app posts (device tokens, sign-ins, subscriptions,
copyright reports, feedback) is kept while the server runs and answers the later calls.

    python3 stubs/server/server.py [--port 8099]
"""
import argparse
import calendar
import datetime
import html
import json
import mimetypes
import os
import secrets
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PAGE_SIZE = 20
MONTHS = {"2": 3, "4": 12}  # duration_type -> months; "5" is lifetime (enddate 0)

with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)

lock = threading.Lock()
tokens, users, subscriptions, reports, feedback = {}, {}, {}, set(), []


class NotFound(Exception):
    pass


def ok(data, message="success"):
    return {"result": "1" if data else "0", "message": message if data else "no data", "data": data}


def owned(table, key):
    """The rows that the server keeps under an app id, a package name or a category id."""
    if key not in DATA[table]:
        raise NotFound(f"unknown {table} owner {key}")
    return DATA[table][key]


def page(rows, p):
    p = int(p or 0)
    return rows[p * PAGE_SIZE:(p + 1) * PAGE_SIZE]


def in_months(ms, months):
    d = datetime.datetime.fromtimestamp(int(ms) / 1000, datetime.timezone.utc)
    y, m = divmod(d.month - 1 + months, 12)
    d = d.replace(year=d.year + y, month=m + 1, day=min(d.day, calendar.monthrange(d.year + y, m + 1)[1]))
    return str(int(d.timestamp() * 1000))


def festivals(q):
    year, since = int(q["year"]), int(q.get("last_fetched_year") or 0)
    rows = []
    for f in owned("festivals", q["app_id"]):
        if int(f["updated"]) <= since:
            continue
        at = lambda md: int(calendar.timegm((year, md[0], md[1], 0, 0, 0)) * 1000) if md else 0
        row = {k: v for k, v in f.items() if k not in ("date", "fasting", "updated")}
        row.update(calendar_id=f"{f['calendar_id']}-{year}", year=str(year), last_fetched_year=f["updated"],
                   festivel_date=at(f["date"]), fasting_start_date=at((f.get("fasting") or [None])[0]),
                   fasting_end_date=at((f.get("fasting") or [None, None])[1]), bulk_image=[], bulk_video=[])
        rows.append(row)
    return dict(ok(rows), image_url="files/")


def signin(q):
    key = (q["typeid"], q.get("oauth_id") or q["email"])
    with lock:
        user = users.get(key)
        if user is None:
            user = users[key] = {"user_id": str(len(users) + 1), "token": secrets.token_hex(16)}
        user.update(name=q["name"], email=q["email"], profile_image_url=q.get("profile_image", ""))
    return {"result": 1, "error": "", "data": user}


def create_subscription(q):
    if not any(u["user_id"] == q["_token"] for u in users.values()):
        return {"result": "0", "error": "unknown user", "data": None}
    lifetime = q["duration_type"] not in MONTHS
    end = "0" if lifetime else in_months(q["purchase_time"], MONTHS[q["duration_type"]])
    sub = {"user_id": q["_token"], "device_type": q["device_type"], "transaction_id": q["order_id"],
           "duration": "lifetime" if lifetime else f"{MONTHS[q['duration_type']]} months",
           "durationtype": q["duration_type"], "enddate": end, "product_id": q["product_id"],
           "purchase_time": q["purchase_time"], "receipt_data": "", "startdate": q["purchase_time"],
           "bundle_id": q["bundle_id"], "app_version": q["app_version"]}
    with lock:
        subscriptions[q["_token"]] = sub
    return {"result": "1", "error": "", "data": {"duration": sub["duration"], "expirydate": end,
                                                 "message": "subscription saved", "startdate": sub["startdate"]}}


def get_subscription(q):
    sub = subscriptions.get(q["user_id"])
    return {"result": "1" if sub else "0", "error": "" if sub else "no subscription", "data": sub}


def device_token(q):
    with lock:
        known = q["device_id"] in tokens
        tokens[q["device_id"]] = q
    return {"result": "1", "message": "device token updated" if known else "device registered"}


def report(q):
    key = (q["image_id"], q["device_id"])
    with lock:
        first = key not in reports
        reports.add(key)
    return {"result": "1" if first else "0", "message": "reported" if first else "already reported"}


def ads(q):
    rows = [dict(r, ad_app_type=q.get("responce_type") or r["ad_app_type"]) for r in owned("ads", q["package_name"])]
    return {"result": "1", "message": "success", "data": rows}


ROUTES = {
    "live/image_categories": lambda q: ok(owned("image_categories", q["app_id"])),
    "live/images": lambda q: ok(DATA["images"].get(q["category_id"], [])),
    "live/video_categories": lambda q: ok(page(owned("video_categories", q["app_id"]), q.get("page"))),
    "live/videos": lambda q: ok(page(DATA["videos"].get(q["video_category_id"], []), q.get("page"))),
    "live/quote_categories": lambda q: ok(page(owned("quote_categories", q["app_id"]), q.get("page"))),
    "live/quotes": lambda q: ok(DATA["quotes"].get(q["quotes_category_id"], [])),
    "live/wallpaper_categories": lambda q: ok(owned("wallpaper_categories", q["app_id"])),
    "live/home_banners": lambda q: ok([b for b in owned("banners", q["package_name"])
                                       if b["is_active"] == "1" and b["language"] == q["language"]]),
    "live/calendar": festivals,
    "live/report": report,
    "olybible/signin": signin,
    "olybible/subscription/create": create_subscription,
    "olybible/subscription": get_subscription,
    "devolybible/app_info": lambda q: {"result": "1", "data": owned("apps", q["package_name"])},
    "devolybible/device_token": device_token,
    "adsmanager/ads": ads,
}


def absolute(value, base):
    """Stored file paths ("files/...") become URLs of this server."""
    if isinstance(value, dict):
        return {k: absolute(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [absolute(v, base) for v in value]
    return base + value if isinstance(value, str) and value.startswith("files/") else value


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.handle_request({})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        self.handle_request(parse_qs(body, keep_blank_values=True))

    def handle_request(self, form):
        url = urlsplit(self.path)
        path = url.path.strip("/")
        q = {k: v[0] for k, v in {**parse_qs(url.query, keep_blank_values=True), **form}.items()}
        try:
            if path.startswith("files/"):
                return self.send_file(path)
            if path.startswith("pages/") or path == "feedback":
                return self.send_page(path, q)
            if path not in ROUTES:
                raise NotFound(path)
            try:
                answer = ROUTES[path](q)
            except KeyError as e:
                return self.send(400, json.dumps({"result": "0", "message": f"missing {e}"}))
            self.send(200, json.dumps(absolute(answer, f"http://{self.headers['Host']}/")))
        except NotFound as e:
            self.send(404, json.dumps({"result": "0", "message": str(e)}))

    def send_file(self, path):
        full = os.path.realpath(os.path.join(HERE, path))
        if not full.startswith(os.path.join(HERE, "files") + os.sep) or not os.path.isfile(full):
            raise NotFound(path)
        with open(full, "rb") as f:
            self.send(200, f.read(), mimetypes.guess_type(full)[0] or "application/octet-stream")

    def send_page(self, path, q):
        if path == "feedback":
            if self.command == "POST":
                with lock:
                    feedback.append(q)
            body = ("<p>Thank you, your feedback was sent.</p>" if self.command == "POST" else
                    '<form method="post">' + "".join(f'<input type="hidden" name="{html.escape(k)}" value="{html.escape(v)}">'
                                                     for k, v in q.items()) +
                    '<textarea name="message"></textarea><button>Send</button></form>')
            title = "Feedback"
        else:
            name = path[len("pages/"):].removesuffix(".html")
            if name not in DATA["pages"]:
                raise NotFound(path)
            title, body = DATA["pages"][name]["title"], f"<p>{html.escape(DATA['pages'][name]['text'])}</p>"
        self.send(200, f"<!doctype html><title>{title}</title><h1>{title}</h1>{body}", "text/html; charset=utf-8")

    def send(self, code, body, ctype="application/json; charset=utf-8"):
        body = body.encode("utf-8") if isinstance(body, str) else body
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8099)
    port = parser.parse_args().port
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"stand-in server on http://127.0.0.1:{port}/", flush=True)
    server.serve_forever()
