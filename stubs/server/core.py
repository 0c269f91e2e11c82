"""Shared parts of the stand-in server: the route table, the two response envelopes, data and state."""
import json
import os
import threading

ROUTES = {}
LOCK = threading.RLock()
data = {}
state = {}


def route(*names):
    def register(fn):
        for name in names:
            ROUTES[name] = fn
        return fn
    return register


def ok(value=None):
    return {'status': {'succeed': 1, 'error_code': 0, 'error_desc': ''}, 'data': value}


def fail(desc, code=0):
    return {'status': {'succeed': 0, 'error_code': code, 'error_desc': desc}, 'data': None}


def ok2(value=None):
    return {'code': 0, 'msg': '', 'data': value}


def fail2(msg, code=1):
    return {'code': code, 'msg': msg, 'data': None}


def load_data(folder):
    for name in os.listdir(folder):
        if name.endswith('.json'):
            with open(os.path.join(folder, name), encoding='utf-8') as f:
                data[name[:-5]] = json.load(f)


def page_of(items, body, default_count=10):
    """Slices items by the request's pagination {"page":n,"count":m}; returns (rows, more)."""
    pagination = body.get('pagination') or {}
    if isinstance(pagination, str):
        pagination = json.loads(pagination or '{}')
    page = int(pagination.get('page') or 1)
    count = int(pagination.get('count') or default_count)
    rows = items[(page - 1) * count: page * count]
    return rows, 1 if page * count < len(items) else 0
