"""Stand-in endpoint of the home feed (getAppHome): entrances, rotation banner, capsules, the floating ad and the
game sections, from data/home.json and the game catalogue. Sections are filled per request: hot games by
downloads, the caller's recently played games (empty when logged out), games open for reservation, and the
classify words of the catalogue."""
from core import route, ok, data
from handlers.account import member, image_url
from handlers.game import games, find_game, row


def section_games(kind, user):
    if kind == 'played':
        ids = data['games']['played'].get((user or {}).get('member_id'), [])
        return [find_game(i) for i in ids]
    if kind == 'reserve':
        return [g for g in games() if g['is_reserve']]
    return sorted(games(), key=lambda g: -g['download_num'])[:4]


def with_img(req, item, key):
    return dict(item, **{key: image_url(req, item[key])})


@route('getAppHome')
def app_home(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    home = data['home']
    banner = []
    for b in home['banner']:
        game = find_game(b.get('game_id'))
        details = {'game_id': game['game_id'], 'game_name': game['game_name'], 'version': game['version'],
                   'benefits': game['game_classify_name']} if game else {}
        banner.append(dict(with_img(req, b, 'img'), details=details))
    sections = [{'type': s['type'], 'ob_type': s['ob_type'], 'title': s['title'],
                 'details': [row(req, g, user) for g in section_games(s.get('games'), user)] if 'games' in s else []}
                for s in home['sections']]
    return ok({'entrance': [with_img(req, e, 'img') for e in home['entrance']],
               'banner': banner,
               'capsule': [with_img(req, c, 'img') for c in home['capsule']],
               'ad': with_img(req, home['ad'], 'img_url'),
               'list': sections,
               'itemize': sorted({g['game_classify_name'] for g in games()}),
               'tag': home['tag']})
