"""Stand-in endpoints of the game detail: the detail itself (per game id, or maiyou_gameid for types 11 / 12),
collect / uncollect and the collected games, the alt accounts a user has in a game, the channel package's
download address and the package file itself (resumable with Range), and the GM purchase page.
Games come from data/games.json (plus data/detail.json's more_games, reachable only here), with the detail
extras of data/detail.json; reserve, comment, voucher, trade and alt state is the other modules'."""
import io
import random
import time
import zipfile
from urllib.parse import quote

from core import route, ok, fail, data, state, page_of
from handlers.account import member, image_url
from handlers.game import games, reserves, comments, game_list
from handlers.task import taken
from handlers.trade import trades, owner

RELEASED = 1672531200  # the start shown for games that are already out


def extras(game):
    return data['detail']['games'].get(game['game_id'], game)


def find(gid, by_maiyou=False):
    gid = str(gid or '')
    key = 'maiyou_gameid' if by_maiyou else 'game_id'
    return next((g for g in games() + data['detail']['more_games'] if g[key] == gid), None)


def collected(user):
    return state.setdefault('game_collects', {}).setdefault(user['member_id'], [])


def starting(game):
    if not game['starting_time']:
        return RELEASED
    return int(time.mktime(time.strptime(game['starting_time'], '%Y-%m-%d %H:%M')))


def detail(req, game, user):
    x = extras(game)
    mid = user['member_id'] if user else None
    icon = image_url(req, game['icon'])
    vouchers = [v for v in data['task']['vouchers'] if v['game_id'] == game['game_id']]
    coupon = next((v for v in vouchers if v['id'] == x.get('coupon')), None)
    have = '0' if coupon is None else '2' if mid in taken(coupon['id']) else '1'
    tools = [t for t in data['games']['tools'] if t['cloud_only']] if game['is_cloud'] else []
    kaifu = x.get('kaifu', [])
    info = {
        'game_id': game['game_id'], 'maiyou_gameid': game['maiyou_gameid'], 'game_name': game['game_name'],
        'game_name_main': game['game_name'], 'game_name_branch': x.get('branch', ''),
        'game_classify_type': game['game_classify_name'], 'game_introduce': x.get('introduce', game['game_desc']),
        'game_desc': x.get('tags', ''), 'package_name': game['package_name'],
        'cp_game_id': x.get('cp_game_id', 'cp' + game['game_id']), 'cp_channel_id': x.get('cp_channel_id', 'ch1'),
        'game_species_type': game['game_species_type'], 'screen_orientation': x.get('screen_orientation', 1),
        'discount': game['discount'], 'game_download_num': str(game['download_num']),
        'is_collected': '1' if user and game['maiyou_gameid'] in collected(user) else '0',
        'is_support_android': x.get('is_support_android', '0'),
        'is_reserved': '1' if mid in reserves().get(game['maiyou_gameid'], set()) else '0',
        'starting_time': str(starting(game)),
        'game_image': {'thumb': icon, 'source': icon},
        'game_url': {'android_url': 'https://h5.gamesite.example/play/%s' % game['game_id']
                     if game['game_species_type'] == 3 else
                     'https://download.gamesite.example/%s.apk' % game['game_id'] if game['package_name'] else ''},
        'game_size': {'android_size': game['game_size'].replace('MB', 'M')},
        'specialized': x.get('specialized', {'content': '', 'button_name': ''}),
        'game_control_info': {'is_have': have, 'gift_id': coupon['id'] if coupon else '',
                              'giftCode': coupon['name'] if have == '2' else '',
                              'server_info': kaifu[0] if kaifu else None},
        'cloud_hanging_up': {'num': len(tools), 'list': [{'id': t['id'], 'type': t['type'], 'title': t['name'],
                                                          'tagname': t['name']} for t in tools]} if tools else None,
        'game_classify_name': [{'id': '1', 'type': '1', 'title': '', 'tagname': game['game_classify_name']}],
        'gift_bag_list': [{'gift_id': g['gift_id'], 'gift_name': g['name'], 'gift_desc': g['content']}
                          for g in data['games']['gifts'] if g['game_id'] == game['game_id']],
        'kaifu_info': kaifu,
    }
    return {'game_info': info, 'comment_topic_id': game['comment_topic_id'],
            'game_comment_num': str(sum(c['topic_id'] == game['comment_topic_id'] for c in comments())),
            'game_trade_num': str(sum(t['game_id'] == game['game_id'] and t['trade_status'] == '2' for t in trades())),
            'voucher_info': {'amount': str(sum(mid not in taken(v['id']) for v in vouchers))},
            'activity_list': x.get('activities', [])}


@route('getGameDetail')
def game_detail(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    game = find(req.body.get('game_id'), str(req.body.get('type')) in ('11', '12'))
    if game is None:
        return fail('游戏不存在')
    return ok(detail(req, game, user))


def collect_change(req, add):
    user, error = member(req.body)
    if error:
        return error
    game = find(req.body.get('id'), True)
    if game is None:
        return fail('游戏不存在')
    mine = collected(user)
    if add == (game['maiyou_gameid'] in mine):
        return fail('您已收藏过该游戏' if add else '您还未收藏该游戏')
    if add:
        mine.insert(0, game['maiyou_gameid'])
    else:
        mine.remove(game['maiyou_gameid'])
    return ok({'collect_num': len(mine)})


@route('collectGame')
def collect(req):
    return collect_change(req, True)


@route('cancelCollectGame')
def cancel_collect(req):
    return collect_change(req, False)


@route('getcollectedGames')
def collected_games(req):
    user, error = member(req.body)
    if error:
        return error
    page = game_list(req, [find(i, True) for i in collected(user)], req.body, user, 100)
    for r in page['game_list']:  # the names as a collected row shows them
        r.update(game_name_main=r['game_name'], game_name_branch=extras(find(r['game_id'])).get('branch', ''))
    return ok(page)


@route('getSelfXhUserNameList')
def alt_names(req):
    """The user's alts in the game: trade.json's (sold ones belong to the buyer, recycled ones are gone) and
    detail.json's for the games only the detail knows."""
    user, error = member(req.body)
    if error:
        return error
    game = find(req.body.get('maiyou_gameid'), True)
    if game is None:
        return fail('游戏不存在')
    mine = [a['alt_name'] for a in data['trade']['alts'] if a['game_id'] == game['game_id']
            and owner(a) == user['member_id'] and a['id'] not in state.get('recycled', {})]
    mine += [a['alt_name'] for a in data['detail']['alts'] if a['game_id'] == game['game_id']
             and a['member_id'] == user['member_id']]
    rows, more = page_of(mine, req.body, 100)
    return ok({'xh_list': [{'xh_username': n} for n in rows]})


@route('getFenbaoUrl')
def package_url(req):
    """The channel package of the game: the address serving it, with the channel tag."""
    game = find(req.body.get('maiyou_gameid'), True)
    if game is None or not game['package_name']:
        return fail('该游戏暂无安卓安装包')
    return ok({'dynamic_url_android': 'http://%s/downloadApk?maiyou_gameid=%s&tag=%s' % (
        req.headers.get('Host'), game['maiyou_gameid'], quote(str(req.body.get('tag') or '')))})


def package(game):
    """A zip file (an apk's container) for the game, built once; about 300 KB, so a download takes a while."""
    files = state.setdefault('packages', {})
    if game['game_id'] not in files:
        out = io.BytesIO()
        with zipfile.ZipFile(out, 'w', zipfile.ZIP_STORED) as z:
            z.writestr('AndroidManifest.xml', '<manifest package="%s" />' % game['package_name'])
            z.writestr('assets/game.bin', random.Random(game['game_id']).randbytes(300 * 1024))
        files[game['game_id']] = out.getvalue()
    return files[game['game_id']]


@route('downloadApk')
def download(req):
    """The package bytes; a "Range: bytes=N-" request gets the rest from N (206)."""
    game = find(req.body.get('maiyou_gameid'), True)
    if game is None or not game['package_name']:
        return 404, 'text/plain', b'no such package'
    blob = package(game)
    start = (req.headers.get('Range') or '').replace('bytes=', '').split('-')[0]
    if start.isdigit() and 0 < int(start) <= len(blob):
        return 206, 'application/vnd.android.package-archive', blob[int(start):]
    return 200, 'application/vnd.android.package-archive', blob


@route('gmPay')
def gm_pay(req):
    """The GM purchase page for an alt account; payment is not available here, so the order stays unpaid."""
    game = find(req.body.get('maiyou_gameid'), True)
    if game is None:
        return 404, 'text/html', '<p>游戏不存在</p>'.encode('utf-8')
    page = ('<html><body><h3>%s</h3><p>小号：%s</p><p>订单状态：未支付</p></body></html>'
            % (game['game_name'], req.body.get('Xh_username', '')))
    return 200, 'text/html', page.encode('utf-8')
