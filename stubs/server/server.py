#!/usr/bin/env python3
"""Stand-in for the app's own API server (unknown and out of reach): answers the paths that ApiService
and the xutils calls under R.string.api_server use, from the data files in data/ and the request,
keeping what the app changes in memory.

Run: python3 stubs/server/server.py [PORT]   (default 18080, loopback only)

Route API for handlers/*.py (each module is imported at start):
    from core import route, ok, fail, ok2, fail2, data, state
    @route('getMemberInfo')              # key: last segment of the request path
    def member_info(req):                 # req.body: dict of JSON body + form fields + query
        return ok({...})                  # BaseResponse {"status":{"succeed":1,...},"data":...}
req.files: {name: (filename, bytes)} of a multipart body; req.path, req.headers, req.raw (bytes).
A handler may also return (status, content_type, bytes) for a file download or a page.
data[NAME] is data/NAME.json; state is a dict kept in memory for the process' life.
Test hooks: GET /__code?mobile=PHONE gives the last login code sent to that phone (the SMS inbox).
"""
import warnings
warnings.filterwarnings('ignore', category=DeprecationWarning)
import cgi  # noqa: E402
import importlib
import io
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qsl

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import core  # noqa: E402


class Request:
    def __init__(self, path, headers, raw, body, files):
        self.path, self.headers, self.raw, self.body, self.files = path, headers, raw, body, files


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        if os.environ.get('STUB_SERVER_LOG'):
            sys.stderr.write('stub-server: ' + fmt % args + '\n')

    def do_GET(self):
        self.handle_any()

    def do_POST(self):
        self.handle_any()

    def handle_any(self):
        url = urlparse(self.path)
        length = int(self.headers.get('Content-Length') or 0)
        raw = self.rfile.read(length) if length else b''
        body, files = dict(parse_qsl(url.query)), {}
        ctype = self.headers.get('Content-Type') or ''
        if 'multipart/form-data' in ctype:
            form = cgi.FieldStorage(fp=io.BytesIO(raw), headers=self.headers,
                                    environ={'REQUEST_METHOD': 'POST', 'CONTENT_TYPE': ctype,
                                             'CONTENT_LENGTH': str(len(raw))})
            for key in form.keys():
                for item in (form[key] if isinstance(form[key], list) else [form[key]]):
                    if item.filename:
                        files.setdefault(key, []).append((item.filename, item.value))
                    else:
                        body[key] = item.value
        elif 'x-www-form-urlencoded' in ctype:
            body.update(parse_qsl(raw.decode('utf-8', 'replace')))
        elif raw.strip():
            try:
                parsed = json.loads(raw.decode('utf-8'))
                if isinstance(parsed, dict):
                    body.update(parsed)
            except ValueError:
                pass
        key = url.path.rstrip('/').rsplit('/', 1)[-1]
        handler = core.ROUTES.get(key)
        if handler is None:
            status, ctype, out = 404, 'application/json', json.dumps(
                core.fail('no such path: ' + url.path)).encode('utf-8')
        else:
            try:
                with core.LOCK:
                    result = handler(Request(url.path, self.headers, raw, body, files))
            except Exception as e:  # the app sees a server error, as it would from the real one
                result = (500, 'text/plain', ('error: %r' % e).encode('utf-8'))
            if isinstance(result, tuple):
                status, ctype, out = result
            else:
                status, ctype, out = 200, 'application/json', json.dumps(result, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', ctype + ('; charset=utf-8' if 'json' in ctype or 'text' in ctype else ''))
        self.send_header('Content-Length', str(len(out)))
        self.end_headers()
        self.wfile.write(out)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    core.load_data(os.path.join(HERE, 'data'))
    for name in sorted(os.listdir(os.path.join(HERE, 'handlers'))):
        if name.endswith('.py') and not name.startswith('_'):
            importlib.import_module('handlers.' + name[:-3])
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('stub server on 127.0.0.1:%d' % port, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
