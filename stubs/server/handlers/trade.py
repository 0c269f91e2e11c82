"""Stand-in endpoints about account trading and alt accounts: trade lists with filters, sorting and paging,
trade status changes by the seller, a new listing (opetateTrade without trade_id), detail, buy with the balance,
favourites, recyclable / recycled alt lists, alt-account recycling, role lookup. Seed in data/trade.json.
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
    species = str(b.get('game_species_type') or '')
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
        if species and str(find_game(t['game_id'])['game_species_type']) != species:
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
    """The seller takes a listing off (4) or puts a taken-off one back for review (1); without trade_id the
    body is a new listing (see submit)."""
    user, error = member(req.body)
    if error:
        return error
    if not req.body.get('trade_id'):
        return submit(req, user)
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
    """The roles of the user's alts in a game that are free to sell (SelectQufuBean list), optionally of one zone."""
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
               and a['id'] not in state.get('recycled', {}) and not busy(a) and (not zone or zone == a['server_name'])])


def find_trade(trade_id):
    return next((t for t in trades() if t['trade_id'] == str(trade_id or '')), None)


def busy(alt):
    """An alt in review or on sale can be neither sold again nor recycled."""
    return any(t['alt_id'] == alt['id'] and t['trade_status'] in ('1', '2') for t in trades())


def own_alt(user, alt_id):
    alt = next((a for a in data['trade']['alts'] if a['id'] == str(alt_id or '')), None)
    return alt if alt and owner(alt) == user['member_id'] and alt['id'] not in state.get('recycled', {}) else None


def submit(req, user):
    """A new listing: the form's fields are checked in order; it passes review at once (on sale)."""
    b = req.body
    game = find_game(b.get('game_id'))
    if game is None:
        return fail('请选择游戏')
    alt = own_alt(user, b.get('alt_id'))
    if alt is None or alt['game_id'] != game['game_id']:
        return fail('请选择小号')
    if busy(alt):
        return fail('该小号正在交易中')
    try:
        price = int(float(b.get('price')))
    except (TypeError, ValueError):
        return fail('请输入价格')
    if price < data['account']['config']['min_trade_price']:
        return fail('售价不能低于%d元' % data['account']['config']['min_trade_price'])
    for key, hint in (('title', '请输入标题'), ('content', '请输入描述'), ('second_password', '请输入二级密码')):
        if not str(b.get(key) or '').strip():
            return fail(hint)
    images = b.get('images') or []
    t = {'trade_id': 'T%02d' % (len(trades()) + 1), 'game_id': game['game_id'], 'member_id': user['member_id'],
         'buy_member_id': '', 'trade_status': '2', 'price': price, 'title': b['title'], 'content': b['content'],
         'create_time': int(time.time()), 'alt_id': alt['id'], 'server_name': b.get('server_name') or alt['server_name'],
         'password': b['second_password'], 'images': images if isinstance(images, list) else str(images).split(',')}
    trades().append(t)
    return ok({'trade_id': t['trade_id'], 'trade_status': t['trade_status']})


def collects(user):
    return state.setdefault('collects', {}).setdefault(
        user['member_id'], list(data['trade']['collects'].get(user['member_id'], [])))


@route('getTradeDetail')
def trade_detail(req):
    """A public trade, or one the user sold or bought: its facts, pictures and the alt; the second password
    only to the buyer, the review's reason only to the seller."""
    user, error = member(req.body, required=False)
    if error:
        return error
    t = find_trade(req.body.get('trade_id'))
    me = user['member_id'] if user else ''
    if t is None or t['trade_status'] not in PUBLIC and me not in (t['member_id'], t['buy_member_id']):
        return fail('交易不存在')
    alt = next(a for a in data['trade']['alts'] if a['id'] == t['alt_id'])
    extra = data['trade']['details'].get(t['trade_id'], {})
    images = t.get('images', extra.get('images', []))
    return ok(dict(trade_row(req, t), content=t.get('content', extra.get('content', '')),
                   images=[x if x.startswith('http') else image_url(req, x) for x in images if x],
                   device_type=extra.get('device_type', '双端'), alt_name=alt['alt_name'], recharge=alt['recharge'],
                   game_desc=find_game(t['game_id'])['game_desc'], is_collect=1 if t['trade_id'] in (
                       collects(user) if user else []) else 0, is_self=1 if me == t['member_id'] else 0,
                   password=t.get('password', extra.get('password', '')) if me and me == t['buy_member_id'] else '',
                   fail_reason=extra.get('fail_reason', '') if me == t['member_id'] else ''))


@route('buyTrade')
def buy_trade(req):
    """Buys a listing on sale with the balance; the seller gets the price less the fee (config trade_fee_rate %)."""
    user, error = member(req.body)
    if error:
        return error
    t = find_trade(req.body.get('trade_id'))
    if t is None or t['trade_status'] != '2':
        return fail('该商品已下架或已售出')
    if t['member_id'] == user['member_id']:
        return fail('不能购买自己出售的小号')
    if user['balance'] < t['price']:
        return fail('余额不足')
    user['balance'] -= t['price']
    users()[t['member_id']]['balance'] += t['price'] * (100 - data['account']['config']['trade_fee_rate']) // 100
    t.update(trade_status='3', buy_member_id=user['member_id'])
    return ok({'trade_id': t['trade_id'], 'trade_status': '3', 'balance': user['balance']})


@route('collectTrade')
def collect_trade(req):
    """type 1 collects a public trade, 0 takes it out of the favourites."""
    user, error = member(req.body)
    if error:
        return error
    t = find_trade(req.body.get('trade_id'))
    if t is None or t['trade_status'] not in PUBLIC:
        return fail('交易不存在')
    mine = collects(user)
    if t['trade_id'] in mine:
        mine.remove(t['trade_id'])
    if str(req.body.get('type')) == '1':
        mine.insert(0, t['trade_id'])
    return ok({'trade_id': t['trade_id'], 'is_collect': 1 if t['trade_id'] in mine else 0})


@route('getcollectedTrades')
def collected_trades(req):
    user, error = member(req.body)
    if error:
        return error
    items = [t for t in map(find_trade, collects(user)) if t]
    rows, more = page_of(items, req.body)
    return ok({'account_list': [trade_row(req, t) for t in rows], 'paginated': {'total': len(items), 'more': more}})


def alt_row(req, alt, done=None):
    game = find_game(alt['game_id'])
    return dict(alt, game_name=game['game_name'], game_image=image_url(req, game['icon']),
                amount=done['amount'] if done else int(alt['recharge'] * data['trade']['recycle_rate']),
                recycle_time=done['time'] if done else 0)


@route('getRecyclableAltGames')
def recyclable_alts(req):
    """The user's alts that can be recycled (not recycled, not in review or on sale), by game / keyword."""
    user, error = member(req.body)
    if error:
        return error
    gid, words = str(req.body.get('game_id') or ''), str(req.body.get('search_content') or '')
    items = [a for a in data['trade']['alts'] if own_alt(user, a['id']) and not busy(a)
             and (not gid or a['game_id'] == gid) and words in a['alt_name'] + find_game(a['game_id'])['game_name']]
    rows, more = page_of(items, req.body)
    return ok({'list': [alt_row(req, a) for a in rows], 'paginated': {'total': len(items), 'more': more}})


@route('getRecycledAlts')
def recycled_alts(req):
    user, error = member(req.body)
    if error:
        return error
    done = [(a, state['recycled'][a['id']]) for a in data['trade']['alts']
            if state.get('recycled', {}).get(a['id'], {}).get('member_id') == user['member_id']]
    done.sort(key=lambda x: x[1]['time'], reverse=True)
    rows, more = page_of(done, req.body)
    return ok({'list': [alt_row(req, a, d) for a, d in rows], 'paginated': {'total': len(done), 'more': more}})
