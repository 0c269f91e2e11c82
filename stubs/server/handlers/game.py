"""Stand-in endpoints about games: reserve / cancel, recently played, videos and their likes, comments
(added with pictures, listed, liked, replied), projects, classify, guess-you-like, home lists, gifts,
cloud games and the tool box, the attribution game lookup. Catalogue in data/games.json.
For other modules: find_game(id or maiyou_gameid), row(req, game, user) = GameInfo.GameListBean,
reserves() = {maiyou_gameid: set of member_ids}, comments() = the kept comments."""
import copy
import time

from core import route, ok, fail, ok2, fail2, data, state, page_of
from handlers.account import member, header_user, mark_done, image_url, keep_upload, users

SPECIES = {1: 'BT', 2: '折扣', 3: 'H5', 4: 'GM'}


def games():
    return data['games']['games']


def find_game(gid):
    gid = str(gid or '')
    return next((g for g in games() if gid in (g['game_id'], g['maiyou_gameid'])), None)


def reserves():
    """maiyou_gameid -> set of member_ids who reserved it."""
    return state.setdefault('reserves', {})


def row(req, game, user=None):
    """GameInfo.GameListBean as the lists read it."""
    out = {k: game[k] for k in ('game_id', 'maiyou_gameid', 'game_name', 'game_species_type', 'game_classify_name',
                                'game_desc', 'video_url', 'package_name', 'download_num', 'starting_time',
                                'comment_topic_id', 'version', 'is_cloud', 'discount')}
    fans = reserves().get(game['maiyou_gameid'], set())
    likes = state.setdefault('video_likes', {}).get(game['game_id'], set())
    icon = image_url(req, game['icon'])
    out.update(game_image={'thumb': icon, 'source': icon}, video_img=image_url(req, game['video_img']),
               game_classify_type=game['game_classify_name'], introduction=game['game_desc'], screen_orientation=0,
               gama_size={'android_size': game['game_size']},
               gama_url={'android_url': 'https://download.gamesite.example/%s.apk' % game['game_id']
                         if game['package_name'] else ''},
               game_species_name=SPECIES[game['game_species_type']], is_reserve=game['is_reserve'],
               reserve_num=len(fans), is_reserved=1 if user and user['member_id'] in fans else 0,
               like_num=len(likes), is_like=1 if user and user['member_id'] in likes else 0)
    return out


def game_list(req, items, body, user=None, count=10):
    rows, more = page_of(items, body, count)
    return {'game_list': [row(req, g, user) for g in rows], 'paginated': {'total': len(items), 'more': more}}


def of_species(items, kind):
    kind = int(kind or 0)
    return [g for g in items if not kind or g['game_species_type'] == kind]


@route('reserveGame')
def reserve(req):
    user, error = member(req.body)
    if error:
        return error
    game = find_game(req.body.get('id'))
    if game is None or not game['is_reserve']:
        return fail('该游戏不可预约')
    fans = reserves().setdefault(game['maiyou_gameid'], set())
    if user['member_id'] in fans:
        return fail('您已预约过该游戏')
    fans.add(user['member_id'])
    mark_done(user, 'reserve')
    return ok({'reserve_num': len(fans)})


@route('cancelReserveGame')
def cancel_reserve(req):
    user, error = member(req.body)
    if error:
        return error
    game = find_game(req.body.get('id'))
    fans = reserves().get(game['maiyou_gameid'], set()) if game else set()
    if user['member_id'] not in fans:
        return fail('您还未预约该游戏')
    fans.discard(user['member_id'])
    return ok({'reserve_num': len(fans)})


@route('getRecentlyGameList')
def recently(req):
    user, error = member(req.body)
    if error:
        return error
    played = [find_game(i) for i in data['games']['played'].get(user['member_id'], [])]
    return ok(game_list(req, of_species(played, req.body.get('game_species_type')), req.body, user, 20))


@route('allGameVideoList')
def videos(req):
    items = [g for g in games() if g['video_url'] and (not req.body.get('isTrack') or g['track'])]
    return ok(game_list(req, items, req.body, header_user(req)))


@route('likeVideo')
def like_video(req):
    user, error = member(req.body)
    if error:
        return error
    game = find_game(req.body.get('id'))
    if game is None or not game['video_url']:
        return fail('视频不存在')
    likes = state.setdefault('video_likes', {}).setdefault(game['game_id'], set())
    likes.symmetric_difference_update({user['member_id']})
    return ok({'like_num': len(likes), 'is_like': 1 if user['member_id'] in likes else 0})


def comments():
    if 'comments' not in state:
        state['comments'] = [dict(copy.deepcopy(c), likes=set(), replies=[]) for c in data['games']['comments']]
    return state['comments']


def comment_row(req, c, user):
    author = users().get(c['member_id'], {})
    return {'id': c['id'], 'topic_id': c['topic_id'], 'member_id': c['member_id'],
            'nick_name': author.get('nick_name', ''), 'avatar': author.get('avatar', ''),
            'content': c['content'], 'time': c['time'], 'device_id': c.get('device_id', ''),
            'pictures': c['pictures'], 'like_num': c['like_num'] + len(c['likes']),
            'is_like': 1 if user and user['member_id'] in c['likes'] else 0,
            'reply_num': len(c['replies']), 'reply_list': c['replies']}


def known_topic(topic, user):
    """Each game's comment topic, and the member's own feedback topic "feedback_<member_id>" that the feedback
    screen writes to and lists (logged out: "feedback_", which nobody can write to)."""
    return topic in {g['comment_topic_id'] for g in games()} or topic == 'feedback_%s' % (user or {}).get('member_id', '')


@route('getNewCommentList')
def comment_list(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    topic = str(req.body.get('topic_id') or '')
    if not known_topic(topic, user):
        return fail('话题不存在')
    items = sorted((c for c in comments() if c['topic_id'] == topic), key=lambda c: -c['time'])
    rows, more = page_of(items, req.body)
    return ok({'comment_list': [comment_row(req, c, user) for c in rows],
               'paginated': {'total': len(items), 'more': more}})


@route('addComment')
def add_comment(req):
    user, error = member(req.body)
    if error:
        return error
    b = req.body
    if not known_topic(str(b.get('topic_id') or ''), user):
        return fail('话题不存在')
    if not str(b.get('content') or '').strip():
        return fail('评论内容不能为空')
    pictures = [keep_upload(req, blob) for _, blob in req.files.get('pic_screenshots[]', [])]
    cid = 'c%d' % (len(comments()) + 1)
    comments().append({'id': cid, 'topic_id': b['topic_id'], 'member_id': user['member_id'], 'content': b['content'],
                       'time': int(time.time()), 'device_id': b.get('device_id', ''), 'pictures': pictures,
                       'like_num': 0, 'likes': set(), 'replies': []})
    mark_done(user, 'comment')
    return ok({'id': cid, 'pictures': pictures})


def find_comment(cid):
    return next((c for c in comments() if c['id'] == str(cid or '')), None)


@route('likeComment')
def like_comment(req):
    user, error = member(req.body)
    if error:
        return error
    c = find_comment(req.body.get('id'))
    if c is None:
        return fail('评论不存在')
    c['likes'].symmetric_difference_update({user['member_id']})
    return ok({'like_num': c['like_num'] + len(c['likes']), 'is_like': 1 if user['member_id'] in c['likes'] else 0})


@route('commentForComment')
def reply(req):
    user, error = member(req.body)
    if error:
        return error
    b = req.body
    c = find_comment(b.get('comment_id'))
    if c is None:
        return fail('评论不存在')
    if not str(b.get('content') or '').strip():
        return fail('回复内容不能为空')
    rid = '%s-r%d' % (c['id'], len(c['replies']) + 1)
    c['replies'].append({'id': rid, 'reply_id': b.get('reply_id', ''), 'member_id': user['member_id'],
                         'nick_name': user['nick_name'], 'content': b['content'], 'time': int(time.time())})
    return ok({'id': rid})


@route('getMyCommentInfo')
def my_comments(req):
    user, error = member(req.body)
    if error:
        return error
    mine = [comment_row(req, c, user) for c in comments() if c['member_id'] == user['member_id']]
    return ok({'comment_num': len(mine), 'like_num': sum(c['like_num'] for c in mine), 'comment_list': mine})


@route('getProjectGames')
def projects(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    out = []
    for p in data['games']['projects']:
        items = of_species([find_game(i) for i in p['game_ids']], req.body.get('game_species_type'))
        if items:
            out.append({'id': p['id'], 'title': p['title'], 'img': image_url(req, p['img']),
                        'game_list': [row(req, g, user) for g in items]})
    return ok({'project_list': out})


@route('getClassifyList')
def classify(req):
    names = []
    for g in games():
        if g['game_classify_name'] not in names:
            names.append(g['game_classify_name'])
    rows = [{'classify_id': str(i + 1), 'classify_name': n, 'game_num': sum(g['game_classify_name'] == n for g in games()),
             'sub_classify_list': [[n] + [SPECIES[s] for s in sorted({g['game_species_type'] for g in games()
                                                                      if g['game_classify_name'] == n})]]}
            for i, n in enumerate(names)]
    return ok({'game_classify_list': page_of(rows, req.body, 100)[0]})


@route('GameLike')
def guess_like(req):
    """Four other games, same classify first; each call ("换一换") moves on to the next batch."""
    game = find_game(req.body.get('game_id'))
    if game is None:
        return fail('游戏不存在')
    others = sorted((g for g in games() if g is not game), key=lambda g: g['game_classify_name'] != game['game_classify_name'])
    turn = state.setdefault('guess_turn', {})
    start = turn.get(game['game_id'], 0)
    turn[game['game_id']] = start + 4
    batch = [others[(start + i) % len(others)] for i in range(min(4, len(others)))]
    return ok({'list': [row(req, g) for g in batch]})


@route('getHomeGameList')
def home_lists(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    hot = sorted(games(), key=lambda g: -g['download_num'])
    return ok({'hot_game_list': [row(req, g, user) for g in hot[:4]],
               'new_game_list': [row(req, g, user) for g in games() if g['is_reserve']],
               'recent_game_list': [row(req, find_game(i), user) for i in
                                    data['games']['played'].get((user or {}).get('member_id'), [])]})


@route('getHomePageNewMaterial')
def materials(req):
    return ok({'list': [dict(m, img=image_url(req, m['img'])) for m in data['games']['materials']]})


@route('getReceiveGift')
def receive_gift(req):
    user, error = member(req.body)
    if error:
        return error
    gift = next((g for g in data['games']['gifts'] if g['gift_id'] == str(req.body.get('gift_id') or '')), None)
    if gift is None:
        return fail('礼包不存在')
    taken = state.setdefault('gift_codes', {}).setdefault(gift['gift_id'], {})
    if user['member_id'] in taken:
        return fail('您已领取过该礼包')
    if len(taken) >= gift['total']:
        return fail('礼包已领完')
    taken[user['member_id']] = '%s%s%04d' % (gift['gift_id'].upper(), user['member_id'], len(taken) + 1)
    return ok(taken[user['member_id']])


@route('searchCloudGame')
def cloud_games(req):
    b = req.body
    name = str(b.get('game_name') or '')
    items = [g for g in games() if g['is_cloud'] and name in g['game_name']]
    page, size = max(int(b.get('page') or 1), 1), max(int(b.get('pageSize') or 20), 1)
    return ok({'list': [row(req, g) for g in items[(page - 1) * size: page * size]], 'total': len(items),
               'more': 1 if page * size < len(items) else 0})


@route('getGameToolBox')
def tool_box(req):
    game = find_game(req.body.get('maiyou_gameid'))
    if game is None:
        return fail('游戏不存在')
    tools = [t for t in data['games']['tools'] if game['is_cloud'] or not t['cloud_only']]
    return ok({'list': [dict(t, icon=image_url(req, t['icon']), is_cloud_button=t['cloud_only'],
                             maiyou_gameid=game['maiyou_gameid']) for t in tools]})


@route('getGameId')
def game_id_of(req):
    """Attribution deep link: the game named by gameinfo (id, package or name), BaseResponse2."""
    info = str(req.body.get('gameinfo') or '')
    game = find_game(info) or next((g for g in games() if info and info in (g['package_name'], g['game_name'])), None)
    return ok2({'game_id': game['game_id'], 'game_name': game['game_name']}) if game else fail2('未找到游戏')
