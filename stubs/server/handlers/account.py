"""Stand-in endpoints: login by SMS code and one-click login, member info, device id, uploads, config,
notices, versions, splash adverts, interest tags, customer-service contacts.
Users live in state['users'] keyed by member_id (seeded from data/account.json); other handler modules
use member() / mark_done() / view() from here."""
import base64
import copy
import hashlib
import json
import random
import re
import secrets
import struct
import time
import zlib

from core import route, ok, fail, data, state

SALT = 'API_SALT_PLACEHOLDER'
DAY = 86400
NOVICE_SECONDS = 7 * DAY  # new-comer welfare lasts a week from registration
CODE_SECONDS = 300


def md5(text):
    return hashlib.md5(text.encode('utf-8')).hexdigest()


def users():
    if 'users' not in state:
        state['users'] = {u['member_id']: copy.deepcopy(u) for u in data['account']['users']}
    return state['users']


def member(body, required=True):
    """(user, error answer) for the request's member_id: none given -> not logged in (when required);
    an id the server does not know -> error 1016, which the app treats as logged out."""
    mid = str(body.get('member_id') or '')
    if mid in ('', '0', 'null'):
        return None, (fail('请先登录') if required else None)
    user = users().get(mid)
    return user, (None if user else fail('登录已失效，请重新登录', 1016))


def header_user(req):
    """The user named by the user-id header (for calls whose body carries no member_id), or None."""
    return users().get(req.headers.get('user-id') or '')


def today():
    return time.strftime('%Y-%m-%d')


def task_def(name):
    return next((t for t in data['task']['tasks'] if t['name'] == name), None)


def task_key(task):
    """Novice tasks are done once; daily ones once a day."""
    return task['name'] + ('@' + today() if task['type'] == 'day' else '')


def is_done(user, task):
    return task_key(task) in user['done'] or (task['type'] == 'day' and task['name'] in user.get('daily', []))


def mark_done(user, name):
    task = task_def(name)
    if task and task_key(task) not in user['done']:
        user['done'].append(task_key(task))


def view(user):
    """MemberInfo as the app reads it."""
    left = int(user['reg_time']) + NOVICE_SECONDS - int(time.time())
    novice = [t for t in data['task']['tasks'] if t['type'] == 'novice']
    info = {k: user.get(k, '') for k in ('member_id', 'member_name', 'nick_name', 'mobile', 'avatar',
                                         'real_name', 'identity_card', 'qq', 'reg_time')}
    info.update(balance=user['balance'], novice_fuli_show=1 if left > 0 else 0,
                novice_fuli_expire_time=max(left, 0),
                is_finish_newtask=all(task_key(t) in user['taked'] for t in novice))
    return info


def unwrap(text, accept):
    """The value hidden as DisplayUtil.getRandomString() + DeviceUtil.getBase64(value): the shortest
    prefix whose rest decodes from Base64 to a value that `accept` takes."""
    text = re.sub(r'\s', '', str(text or '')).replace('-', '+').replace('_', '/')
    for k in range(len(text)):
        tail = text[k:]
        if len(tail) % 4:
            continue
        try:
            value = base64.b64decode(tail, validate=True).decode('utf-8')
        except ValueError:
            continue
        if accept(value):
            return value
    return None


def is_mobile(value):
    return re.fullmatch(r'1\d{10}', value or '') is not None


def login_as(mobile):
    """Finds or registers the user of a phone; answers LoginCheckInfo / CellularLoginInfo users[0]."""
    user = next((u for u in users().values() if u.get('mobile') == mobile), None)
    kind = 'login'
    if user is None:
        kind = 'register'
        mid = str(max(int(k) for k in users()) + 1)
        user = {'member_id': mid, 'member_name': 'cy' + mid, 'nick_name': '玩家' + mobile[-4:], 'mobile': mobile,
                'avatar': '', 'reg_time': str(int(time.time())), 'balance': 0, 'done': [], 'taked': []}
        users()[mid] = user
        mark_done(user, 'mobile')
    user['token'] = secrets.token_hex(16)
    return {'id': user['member_id'], 'user_id': user['member_id'], 'username': user['member_name'],
            'mobile': mobile, 'token': user['token'], 'type': kind, 'is_new_user': 1 if kind == 'register' else 0}


@route('getVerifyCode')
def verify_code(req):
    b = req.body
    mobile = unwrap(b.get('mobile'), is_mobile)
    if mobile is None:
        return fail('手机号码格式不正确')
    if str(b.get('code', '')).lower() != md5(mobile + SALT):
        return fail('校验失败')
    signed = (str(b.get('type', '')) + str(b.get('mobile')) + str(b.get('time', ''))).encode('utf-8')
    plain = base64.b64encode(signed).decode()
    if str(b.get('sign', '')).lower() not in (md5(plain), md5(plain + '\n')):
        return fail('签名错误')
    code = '%06d' % random.randrange(10 ** 6)
    state.setdefault('codes', {})[mobile] = {'code': code, 'type': b.get('type'), 'time': time.time()}
    return ok({'mobile': mobile[:3] + '****' + mobile[-4:], 'expire': CODE_SECONDS})


@route('__code')
def last_code(req):
    """Test hook: the last code sent to ?mobile= (the SMS inbox)."""
    sent = state.get('codes', {}).get(req.body.get('mobile', ''))
    if not sent:
        return 404, 'text/plain', b''
    return 200, 'text/plain', sent['code'].encode()


def check_code(mobile, code):
    sent = state.get('codes', {}).get(mobile or '')
    if not sent:
        return fail('请先获取验证码')
    if time.time() - sent['time'] > CODE_SECONDS:
        return fail('验证码已过期')
    if sent['code'] != str(code or ''):
        return fail('验证码错误')
    return None


@route('checkPhoneCode')
def check_phone_code(req):
    """A right code binds the phone to the member who sent it (the phone-binding screen)."""
    mobile = req.body.get('mobile')
    error = check_code(mobile, req.body.get('code'))
    if error:
        return error
    user, _ = member(req.body, required=False)
    if user:
        del state['codes'][mobile]
        user['mobile'] = mobile
        mark_done(user, 'mobile')
    return ok(None)


@route('verificaCodeLoginGrpc')
def code_login(req):
    mobile = str(req.body.get('phone_number') or '')
    error = check_code(mobile, req.body.get('code'))
    if error:
        return error
    del state['codes'][mobile]
    return ok({'users': [login_as(mobile)]})


@route('cellularLoginGrpc')
def cellular_login(req):
    """One-click login: the carrier SDK's token stands for the SIM's number, derived here from it."""
    token = str(req.body.get('token') or '')
    if not token:
        return fail('一键登录失败，请使用验证码登录')
    return ok({'users': [login_as('1' + str(int(md5(token), 16))[-10:])]})


@route('finalCellularLogin')
def final_cellular_login(req):
    sent = unwrap(req.body.get('data'), lambda v: v.startswith('{') and isinstance(json.loads(v), dict))
    if sent is None:
        return fail('参数错误')
    sent = json.loads(sent)
    user = next((u for u in users().values() if u['member_name'] == sent.get('username')), None)
    if user is None or user.get('token') != sent.get('token'):
        return fail('登录已失效，请重新登录')
    if sent.get('password'):
        user['password'] = md5(sent['password'])
    return ok({'member_id': user['member_id'], 'username': user['member_name'], 'token': user['token']})


@route('getMemberInfo')
def member_info(req):
    user, error = member(req.body)
    return error or ok({'member_info': view(user)})


@route('editMemberInfo')
def edit_member(req):
    b = req.body
    user, error = member(b)
    if error:
        return error
    if b.get('identity_card') and not re.fullmatch(r'\d{17}[\dXx]', b['identity_card']):
        return fail('身份证号码格式不正确')
    for key in ('real_name', 'identity_card', 'nick_name', 'qq'):
        if b.get(key):
            user[key] = b[key]
    if b.get('nick_name'):
        mark_done(user, 'nickname')
    if b.get('real_name') and b.get('identity_card'):
        mark_done(user, 'authentication')
    return ok(view(user))


@route('getDeviceId')
def device_id(req):
    token = str(req.body.get('deviceToken') or '')
    if not token:
        return fail('deviceToken 不能为空')
    return ok({'deviceId': state.setdefault('devices', {}).setdefault(token, 'D' + md5(token)[:16].upper())})


def png(rgb):
    """A 4x4 solid PNG: the stand-in for catalogue art."""
    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))
    rows = b''.join(b'\0' + bytes(rgb) * 4 for _ in range(4))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 4, 4, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


def image_url(req, name):
    return 'http://%s/uploads?f=%s' % (req.headers.get('Host') or '127.0.0.1', name) if name else ''


def keep_upload(req, blob):
    """Stores an uploaded file; answers the URL that serves it back."""
    files = state.setdefault('uploads', {})
    name = 'u%d.%s' % (len(files) + 1, 'png' if blob[:4] == b'\x89PNG' else 'jpg')
    files[name] = blob
    return image_url(req, name)


@route('uploads')
def serve_upload(req):
    name = req.body.get('f', '')
    blob = state.get('uploads', {}).get(name)
    if blob is None and re.fullmatch(r'[a-z]\w*\.png', name):
        blob = png(md5(name).encode()[:3])  # catalogue art: a colour per name
    if blob is None:
        return 404, 'text/plain', b'not found'
    return 200, 'image/png' if blob[:4] == b'\x89PNG' else 'image/jpeg', blob


@route('uploadImage')
def upload_avatar(req):
    user, error = member(req.body)
    if error:
        return error
    if not req.files.get('file'):
        return fail('请选择图片')
    user['avatar'] = keep_upload(req, req.files['file'][0][1])
    mark_done(user, 'avatar')
    return ok({'image_info': user['avatar']})


@route('uploadImagePublicOss')
def upload_public(req):
    if not req.files.get('imageData'):
        return fail('请选择图片')
    url = keep_upload(req, req.files['imageData'][0][1])
    return ok({'url': url, 'object': url.rsplit('=', 1)[-1], 'type': req.body.get('type', '')})


@route('getConfigData')
def config(req):
    return ok(data['account']['config'])


@route('getMarket', 'getMarketDownload')
def market(req):
    """Which app markets are open for this channel (the channel header)."""
    markets = data['account']['markets']
    channel = req.headers.get('channel') or ''
    return ok({'is_open_market': {m: 1 if channel in chans else 0 for m, chans in markets.items()}})


@route('getNoticInfo')
def notice(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    now = time.time()
    live = [n for n in data['account']['notices'] if n['start'] <= now and (not n['end'] or now < n['end'])]
    newest = max(live, key=lambda n: n['start'], default={})
    return ok({'notice': {'id': newest.get('id'), 'title': newest.get('title'), 'content': newest.get('content')},
               'reject': {'content': (user or {}).get('ban_notice')}})


@route('updateApp')
def update_app(req):
    """The newest version of the package when the app (sdk-version header) is older, else nothing."""
    latest = data['account']['versions'].get(str(req.body.get('package', '')))
    current = int(req.headers.get('sdk-version') or req.body.get('version_code') or 0)
    return ok(latest if latest and latest['version_code'] > current else None)


def adverts(kind):
    return [a for a in data['account']['adverts'] if str(a['type']) == str(kind)]


@route('getAdvData')
def open_page_adv(req):
    found = adverts(req.body.get('type'))
    return ok(dict(found[0], img=image_url(req, found[0]['img']))) if found else fail('暂无广告')


@route('getIndexBannerNew')
def splash_banner(req):
    """The splash's xutils call under api_server (AdvInfoBean: status + data)."""
    return ok([dict(a, img=image_url(req, a['img'])) for a in adverts(req.body.get('type', 1))])


@route('advStatistics')
def adv_statistics(req):
    spm = str(req.body.get('spm') or '')
    if not spm:
        return fail('spm 不能为空')
    counts = state.setdefault('adv_clicks', {})
    counts[spm] = counts.get(spm, 0) + 1
    return ok(str(counts[spm]))


@route('getActivity')
def activity(req):
    now = time.time()
    live = [a for a in data['account']['activities'] if a['start'] <= now and (not a['end'] or now < a['end'])]
    if not live:
        return fail('暂无活动')
    return ok(dict(live[0], img=image_url(req, live[0]['img']), thumb=image_url(req, live[0]['thumb']),
                   url='http://%s/%s' % (req.headers.get('Host') or '127.0.0.1', live[0]['url'])))


def tag_owner(req, body):
    return (header_user(req) or {}).get('member_id') or str(body.get('imei') or req.headers.get('IMEI') or '')


@route('getsave')
def save_tags(req):
    b = req.body
    if not b.get('tags'):
        return fail('请选择感兴趣的类型')
    state.setdefault('tags', {})[str(b.get('member_id') or b.get('imei') or '')] = str(b['tags']).split(',')
    return ok(None)


@route('getData')
def interest_types(req):
    chosen = state.get('tags', {}).get(tag_owner(req, req.body), [])
    return ok([dict(t, is_select=1 if t['id'] in chosen or t['name'] in chosen else 0)
               for t in data['account']['interest_types']])


@route('getContactInformation')
def contact(req):
    info = data['account']['service']
    return ok(dict(info, qr_code=image_url(req, info['qr_code'])))
