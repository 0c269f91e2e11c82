"""Stand-in endpoints about account trading and alt accounts: trade lists with filters, sorting and paging,
trade status changes by the seller, alt-account recycling, role lookup. Seed in data/trade.json.
Trade status: 1 in review, 2 on sale, 3 sold, 4 taken off, 5 rejected; only 2 and 3 are public.
For other modules: trades() = the kept trades, trade_row(req, t) = TradeInfo.AccountListBean."""
import copy
import time

from core import route, ok, fail, data, state, page_of
from handlers.account import member, image_url, users
from handlers.game import find_game

PUBLIC = ('2', '3')


def trades():
    if 'trades' not in state:
        state['trades'] = copy.deepcopy(data['trade']['trades'])
    return state['trades']


def trade_row(req, t):
    game = find_game(t['game_id'])
    icon = image_url(req, game['icon'])
    return dict(t, maiyou_gameid=game['maiyou_gameid'], game_name=game['game_name'],
                game_image={'thumb': icon, 'source': icon},
                trade_status_name=data['trade']['status_names'][t['trade_status']])


@route('getTradeList')
def trade_list(req):
    """trade_type: 0 all, 1 sold, 2 on sale, 3 a seller's listings (on sale ones when no seller is named).
    member_id names the seller, buy_member_id the buyer (either, when both are given)."""
    b = req.body
    seller, buyer = str(b.get('member_id') or ''), str(b.get('buy_member_id') or '')
    for mid in {seller, buyer} - {''}:
        if mid not in users():
            return fail('登录已失效，请重新登录', 1016)
    game = find_game(b.get('game_id')) if b.get('game_id') else None
    if b.get('game_id') and game is None:
        return fail('游戏不存在')
    kind = str(b.get('trade_type') or '0')
    words = str(b.get('search_content') or b.get('keyword') or '')
    items = []
    for t in trades():
        if seller and buyer:
            if seller != t['member_id'] and buyer != t['buy_member_id']:
                continue
        elif seller and seller != t['member_id'] or buyer and buyer != t['buy_member_id']:
            continue
        if not (seller or buyer) and t['trade_status'] not in PUBLIC:
            continue
        if game and t['game_id'] != game['game_id']:
            continue
        if kind == '1' and t['trade_status'] != '3' or kind == '2' and t['trade_status'] != '2':
            continue
        if kind == '3' and not seller and t['trade_status'] != '2':
            continue
        if words and words not in t['title'] and words not in find_game(t['game_id'])['game_name']:
            continue
        items.append(t)
    key = 'price' if str(b.get('search_type')) == '2' else 'create_time'
    items.sort(key=lambda t: t[key], reverse=str(b.get('sort_type') or 'desc') != 'asc')
    rows, more = page_of(items, b)
    return ok({'account_list': [trade_row(req, t) for t in rows], 'paginated': {'total': len(items), 'more': more}})


@route('opetateTrade')
def operate_trade(req):
    """The seller takes a listing off (4) or puts a taken-off one back for review (1)."""
    user, error = member(req.body)
    if error:
        return error
    t = next((t for t in trades() if t['trade_id'] == str(req.body.get('trade_id') or '')), None)
    if t is None:
        return fail('交易不存在')
    if t['member_id'] != user['member_id']:
        return fail('无权操作该交易')
    to = str(req.body.get('trade_status') or '')
    allowed = {'4': ('1', '2'), '1': ('4', '5')}
    if t['trade_status'] not in allowed.get(to, ()):
        return fail('当前状态不可执行该操作')
    t['trade_status'] = to
    return ok({'trade_id': t['trade_id'], 'trade_status': to})


def owner(alt):
    """An alt sold in a trade belongs to the buyer."""
    sold = next((t for t in trades() if t['alt_id'] == alt['id'] and t['trade_status'] == '3'), None)
    return sold['buy_member_id'] if sold else alt['member_id']


@route('recycleAlt')
def recycle_alt(req):
    user, error = member(req.body)
    if error:
        return error
    alt = next((a for a in data['trade']['alts'] if a['id'] == str(req.body.get('id') or '')), None)
    if alt is None or owner(alt) != user['member_id']:
        return fail('小号不存在')
    done = state.setdefault('recycled', {})
    if alt['id'] in done:
        return fail('该小号已回收')
    if any(t['alt_id'] == alt['id'] and t['trade_status'] in ('1', '2') for t in trades()):
        return fail('该小号正在交易中，无法回收')
    amount = int(alt['recharge'] * data['trade']['recycle_rate'])
    done[alt['id']] = {'member_id': user['member_id'], 'amount': amount, 'time': int(time.time())}
    user['balance'] += amount
    return ok({'amount': amount, 'balance': user['balance']})


@route('seacherRoleInfo')
def roles(req):
    """The roles of the user's alts in a game (SelectQufuBean list), optionally of one zone."""
    b = req.body
    user = next((u for u in users().values() if u['member_name'] == b.get('username')), None)
    game = find_game(b.get('gameid'))
    if user is None:
        return fail('用户不存在')
    if game is None:
        return fail('游戏不存在')
    zone = str(b.get('zoneid') or '')
    return ok([{'id': a['id'], 'alt_name': a['alt_name'], 'role_name': a['role_name'], 'zoneid': a['server_name'],
                'server_name': a['server_name'], 'game_id': game['game_id']}
               for a in data['trade']['alts'] if a['game_id'] == game['game_id'] and owner(a) == user['member_id']
               and a['id'] not in state.get('recycled', {}) and (not zone or zone == a['server_name'])])
