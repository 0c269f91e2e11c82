"""Stand-in endpoints about tasks and balance: claim a task's reward (once), the guide task, task records,
sign-in days, exchange codes, messages (read / delete / balance attached), vouchers and the voucher count.
Definitions in data/task.json; done / taken tasks and balance are kept on the user (handlers.account)."""
import copy
import datetime
import time

from core import route, ok, fail, data, state, page_of
from handlers.account import member, header_user, mark_done, is_done, task_def, task_key, today, md5, SALT
from handlers.game import find_game


def claim(user, name):
    """Pays a done task's reward once (a daily task once a day); answers the error or None."""
    task = task_def(name)
    if task is None:
        return fail('任务不存在')
    if not is_done(user, task):
        return fail('任务未完成')
    if task_key(task) in user['taked']:
        return fail('奖励已领取')
    user['taked'].append(task_key(task))
    user['balance'] += task['amount']
    return None


@route('takeBalance')
def take_balance(req):
    user, error = member(req.body)
    return error or claim(user, str(req.body.get('name') or '')) or ok({'balance': user['balance']})


@route('userTask')
def user_task(req):
    """The app reports the new-comer guide as seen: done, and its reward paid."""
    user, error = member(req.body)
    if error:
        return error
    name = str(req.body.get('name') or '')
    if name != 'guide':
        return fail('任务不存在')
    mark_done(user, name)
    return claim(user, name) or ok('领取成功')


@route('recordTask')
def record_task(req):
    """Marks a task done; client_token = MD5(member_id + name + ui + today + salt)."""
    b = req.body
    user, error = member(b)
    if error:
        return error
    name, ui = str(b.get('name') or ''), str(b.get('ui') or '')
    day = datetime.date.today()
    tokens = {md5(user['member_id'] + name + ui + day.strftime(f) + SALT)
              for f in ('%Y%m%d', '%Y-%m-%d', '%Y/%m/%d', '%Y.%m.%d', '%Y年%m月%d日')}
    if str(b.get('client_token') or '').lower() not in tokens:
        return fail('校验失败')
    if task_def(name) is None:
        return fail('任务不存在')
    mark_done(user, name)
    return ok(None)


def sign_view(user, gold):
    days = set(user.setdefault('sign_days', []))
    run, day = 0, datetime.date.today()
    while (day - datetime.timedelta(days=run)).isoformat() in days:
        run += 1
    rewards = data['task']['sign_rewards']
    cycle = (run - 1) % len(rewards) + 1 if run else 0
    return {'today_issign': 1 if today() in days else 0, 'sign_days': run, 'gold': gold, 'balance': user['balance'],
            'sign_list': [{'day': i + 1, 'gold': g, 'is_sign': 1 if i < cycle else 0} for i, g in enumerate(rewards)]}


@route('getSign')
def sign(req):
    user, error = member(req.body)
    if error:
        return error
    if req.body.get('username') and req.body['username'] != user['member_name']:
        return fail('用户信息不匹配')
    if today() in user.setdefault('sign_days', []):
        return fail('今日已签到')
    user['sign_days'].append(today())
    rewards = data['task']['sign_rewards']
    gold = rewards[(sign_view(user, 0)['sign_days'] - 1) % len(rewards)]
    user['balance'] += gold
    mark_done(user, 'sign')
    return ok(sign_view(user, gold))


@route('getExchange')
def exchange(req):
    b = req.body
    user, error = member(b)
    if error:
        return error
    code = str(b.get('code') or '').strip()
    found = next((c for c in data['task']['exchange_codes'] if c['code'].lower() == code.lower()
                  and c['type'] == b.get('type')), None)
    if found is None:
        return fail('兑换码无效')
    used = user.setdefault('codes_used', [])
    if found['code'] in used:
        return fail('该兑换码已使用')
    used.append(found['code'])
    user['balance'] += found['amount']
    mark_done(user, found['type'])
    return ok({'amount': found['amount'], 'balance': user['balance']})


def messages(user):
    kept = state.setdefault('messages', {})
    if user['member_id'] not in kept:
        kept[user['member_id']] = [dict(copy.deepcopy(m), read=0, received=0) for m in data['task']['messages']
                                   if m['member_id'] == user['member_id']]
    return kept[user['member_id']]


def find_message(user, mid):
    return next((m for m in messages(user) if m['id'] == str(mid or '')), None)


@route('operateMessage')
def operate_message(req):
    """operate_type 1 marks read, 2 deletes."""
    user, error = member(req.body)
    if error:
        return error
    msg = find_message(user, req.body.get('message_id'))
    if msg is None:
        return fail('消息不存在')
    kind = int(req.body.get('operate_type') or 0)
    if kind == 1:
        msg['read'] = 1
    elif kind == 2:
        messages(user).remove(msg)
    else:
        return fail('操作类型错误')
    return ok({'message_id': msg['id'], 'unread_num': sum(1 - m['read'] for m in messages(user))})


@route('receiveBalance')
def receive_balance(req):
    user, error = member(req.body)
    if error:
        return error
    msg = find_message(user, req.body.get('id'))
    if msg is None or not msg['amount']:
        return fail('该消息没有可领取的平台币')
    if msg['received']:
        return fail('已领取')
    msg['received'] = msg['read'] = 1
    user['balance'] += msg['amount']
    return ok({'balance': user['balance']})


@route('getMsgUnReadNew')
def unread(req):
    user, error = member(req.body)
    if error:
        return error
    count = sum(1 - m['read'] for m in messages(user))
    return ok({'unread_warn': '1' if count else '0', 'unread_num': count})


def taken(vid):
    return state.setdefault('vouchers_taken', {}).setdefault(vid, set())


def voucher_row(v, user):
    game = find_game(v['game_id'])
    return dict(v, game_name=game['game_name'], maiyou_gameid=game['maiyou_gameid'],
                is_receive=1 if user and user['member_id'] in taken(v['id']) else 0)


def take_voucher(user, vid, game_id=None):
    v = next((v for v in data['task']['vouchers'] if v['id'] == str(vid or '')), None)
    if v is None or (game_id is not None and find_game(game_id) is not find_game(v['game_id'])):
        return None, fail('代金券不存在')
    if user['member_id'] in taken(v['id']):
        return None, fail('您已领取过该代金券')
    taken(v['id']).add(user['member_id'])
    return v, None


@route('vouchers')
def game_vouchers(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    game = find_game(req.body.get('game_id'))
    items = [v for v in data['task']['vouchers'] if not game or v['game_id'] == game['game_id']]
    rows, more = page_of(items, req.body)
    return ok({'voucher_list': [voucher_row(v, user) for v in rows], 'paginated': {'total': len(items), 'more': more}})


@route('voucherlist')
def search_vouchers(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    words = str(req.body.get('search_content') or '')
    items = [v for v in data['task']['vouchers'] if words in find_game(v['game_id'])['game_name']]
    rows, more = page_of(items, req.body)
    return ok({'list': [voucher_row(v, user) for v in rows], 'paginated': {'total': len(items), 'more': more}})


@route('receiveVoucher')
def receive_voucher(req):
    user, error = member(req.body)
    if error:
        return error
    v, error = take_voucher(user, req.body.get('voucher_id'), req.body.get('game_id'))
    return error or ok({'voucher_id': v['id']})


@route('getDjq')
def get_djq(req):
    user, error = member(req.body)
    if error:
        return error
    v, error = take_voucher(user, req.body.get('id'))
    return error or ok('成功领取%s代金券' % v['name'])


@route('general')
def general(req):
    """valid_voucher: vouchers the caller (user-id header) has not taken yet."""
    user = header_user(req)
    left = [v for v in data['task']['vouchers'] if not user or user['member_id'] not in taken(v['id'])]
    return ok({'valid_voucher': len(left), 'time': int(time.time())})


def task_rows(user, kind):
    """The tasks of one list (novice / day) with the member's state: completed, and reward taken."""
    return [dict(name=t['name'], title=t['title'], amount=t['amount'], completed=1 if is_done(user, t) else 0,
                 taked=1 if task_key(t) in user['taked'] else 0) for t in data['task']['tasks'] if t['type'] == kind]


@route('getTaskDataByName1')
def task_list(req):
    user, error = member(req.body)
    return error or ok({'task_info': task_rows(user, str(req.body.get('name') or ''))})


@route('getTaskDataByName')
def task_entries(req):
    """The same list keyed by task name."""
    user, error = member(req.body)
    return error or ok({'task_info': {t['name']: t for t in task_rows(user, str(req.body.get('name') or ''))}})


@route('getEarnGold')
def earn_gold(req):
    user, error = member(req.body)
    return error or ok({'balance': user['balance'], 'sign_info': sign_view(user, 0)})
