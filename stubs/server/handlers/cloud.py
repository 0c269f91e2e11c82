"""Stand-in endpoints of cloud hang-up: per user the new-user trial, devices (list, one device, rename) and
hanging a cloud game up on a device or stopping it. Seed in data/cloud.json (device lifetimes in hours
from the server's start); devices of status "1" are idle, "2" hanging up."""
import copy
import time

from core import route, ok, fail, data, state
from handlers.account import member, image_url
from handlers.game import find_game

START = int(time.time())


def cloud_of(user):
    """{'trial_used': bool, 'devices': [...]} kept for the user."""
    kept = state.setdefault('cloud', {})
    if user['member_id'] not in kept:
        seed = copy.deepcopy(data['cloud']['users'].get(user['member_id'], {}))
        devices = [{'id': d['id'], 'equipment_name': d['equipment_name'], 'status': '1', 'record_id': '',
                    'expiration_time': START + d['hours'] * 3600, 'game': None} for d in seed.get('devices', [])]
        kept[user['member_id']] = {'trial_used': seed.get('trial_used', False), 'devices': devices}
    return kept[user['member_id']]


def usable(device):
    return device['expiration_time'] > time.time()


def device_view(req, d):
    game = d['game'] or {}
    return {'id': d['id'], 'equipment_name': d['equipment_name'], 'status': d['status'], 'record_id': d['record_id'],
            'expiration_time': d['expiration_time'],
            'game_info': {'name': game.get('game_name', ''), 'maiyou_gameid': game.get('maiyou_gameid', ''),
                          'ys_id': 'ys' + game['maiyou_gameid'] if game else ''},
            'screenshot': {'image': image_url(req, 'cloud%s.png' % game['game_id']) if game else ''}}


def with_device(req):
    """(user's cloud, device named by the body's id, error answer)."""
    user, error = member(req.body)
    if error:
        return None, None, error
    cloud = cloud_of(user)
    device = next((d for d in cloud['devices'] if d['id'] == str(req.body.get('id') or '')), None)
    return cloud, device, (None if device else fail('设备不存在'))


@route('checkUserIsNew')
def is_new(req):
    user, error = member(req.body)
    if error:
        return error
    cloud = cloud_of(user)
    fresh = not cloud['trial_used'] and not cloud['devices']
    return ok({'is_new': '1' if fresh else '0', 'free_hour': data['cloud']['free_hour']})


@route('newUserFreeUse')
def free_use(req):
    user, error = member(req.body)
    if error:
        return error
    cloud = cloud_of(user)
    if cloud['trial_used']:
        return fail('您已使用过新人免费时长')
    cloud['trial_used'] = True
    cloud['devices'].append({'id': 'f' + user['member_id'], 'equipment_name': '体验设备', 'status': '1', 'record_id': '',
                             'expiration_time': int(time.time()) + data['cloud']['free_hour'] * 3600, 'game': None})
    return ok({'is_success': '1'})


@route('checkCloudHangingUpUsable')
def usable_num(req):
    user, error = member(req.body)
    if error:
        return error
    return ok({'usable_num': sum(usable(d) for d in cloud_of(user)['devices'])})


@route('getCloudHangingUp')
def device_list(req):
    """All devices; the one shown first is a hanging-up one, else the first usable, else the first."""
    user, error = member(req.body)
    if error:
        return error
    devices = cloud_of(user)['devices']
    shown = next((d for d in devices if d['status'] == '2'), None) or next((d for d in devices if usable(d)), None) \
        or (devices[0] if devices else None)
    return ok({'userCloudHangingUpInfo': device_view(req, shown) if shown else {'id': '', 'equipment_name': '', 'status': '0'},
               'list': [device_view(req, d) for d in devices]})


@route('getCloudHangingUpUsableInfo')
def one_device(req):
    cloud, device, error = with_device(req)
    return error or ok(device_view(req, device))


@route('editCloudHangingUpName')
def rename(req):
    cloud, device, error = with_device(req)
    if error:
        return error
    name = str(req.body.get('equipment_name') or '').strip()
    if not name or len(name) > data['cloud']['name_max']:
        return fail('设备名称需为1-%d个字' % data['cloud']['name_max'])
    if any(d is not device and d['equipment_name'] == name for d in cloud['devices']):
        return fail('设备名称已存在')
    device['equipment_name'] = name
    return ok({'is_success': '1'})


@route('startCloudHangingUp')
def start(req):
    cloud, device, error = with_device(req)
    if error:
        return error
    game = find_game(req.body.get('maiyou_gameid'))
    if game is None or not game['is_cloud']:
        return fail('该游戏不支持云挂机')
    if not usable(device):
        return fail('设备已过期，请续费')
    if device['status'] == '2':
        return fail('设备正在挂机中')
    state['cloud_records'] = state.get('cloud_records', 0) + 1
    device.update(status='2', record_id='r%d' % state['cloud_records'], game=game)
    return ok({'is_success': '1', 'record_id': device['record_id']})


@route('stopCloudHangingUp')
def stop(req):
    cloud, device, error = with_device(req)
    if error:
        return error
    if device['status'] != '2' or device['record_id'] != str(req.body.get('record_id') or ''):
        return fail('设备未在挂机')
    device.update(status='1', record_id='', game=None)
    return ok({'is_success': '1'})
