"""Stand-in endpoints for the new-game page and the game lists: the new-game banner, the starter list
(launched games grouped by launch day), the reserve list (games open for reservation, with this user's
reservation), and the game list by kind / classify / keyword, type 2 ranked by downloads and type 3 newest
first. Games come from data/games.json; banners and launch days from data/lists.json. All paged."""
import time

from core import route, ok, fail, data, page_of
from handlers.account import member, image_url
from handlers.game import games, find_game, row, game_list, of_species


def launched():
    return data['lists']['launched']


@route('getNewGameBanner')
def banner(req):
    out = []
    for b in data['lists']['banners']:
        item = {k: b[k] for k in ('text', 'url_type', 'url_val')}
        item['image'] = image_url(req, b['image'])
        game = find_game(b.get('game_id'))
        if game:
            item['gameinfo'] = {'game_id': game['game_id'], 'game_name': game['game_name'],
                                'game_species_type': game['game_species_type'],
                                'game_classify_type': game['game_classify_name']}
        out.append(item)
    return ok({'banner_list': out})


@route('getNewGameStarterList')
def starters(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    items = sorted((g for g in games() if g['game_id'] in launched()),
                   key=lambda g: (launched()[g['game_id']], g['game_id']), reverse=True)
    rows, more = page_of(items, req.body, 3)
    groups = []
    for g in rows:
        title = time.strftime('%m月%d日', time.strptime(launched()[g['game_id']], '%Y-%m-%d'))
        if not groups or groups[-1]['title'] != title:
            groups.append({'title': title, 'list': []})
        groups[-1]['list'].append(row(req, g, user))
    return ok({'list': groups, 'paginated': {'total': len(items), 'more': more}})


def starting_seconds(game):
    return int(time.mktime(time.strptime(game['starting_time'], '%Y-%m-%d %H:%M')))


@route('getNewGameReserveList')
def reserve_list(req):
    user, error = member(req.body, required=False)
    if error:
        return error
    items = sorted((g for g in games() if g['is_reserve']), key=starting_seconds)
    rows, more = page_of(items, req.body, 5)
    return ok({'game_list': [dict(row(req, g, user), starting_time=str(starting_seconds(g))) for g in rows],
               'paginated': {'total': len(items), 'more': more}})


@route('getGameList')
def game_list_of_kind(req):
    b = req.body
    user, error = member(b, required=False)
    if error:
        return error
    items = of_species(games(), b.get('game_species_type'))
    classify = str(b.get('game_classify_id') or '0')
    if classify != '0':
        names = []
        for g in games():
            if g['game_classify_name'] not in names:
                names.append(g['game_classify_name'])
        if not classify.isdigit() or not 0 < int(classify) <= len(names):
            return fail('分类不存在')
        items = [g for g in items if g['game_classify_name'] == names[int(classify) - 1]]
    words = str(b.get('search_content') or '')
    tag = str(b.get('tags') or '')
    items = [g for g in items if words in g['game_name'] and (not tag or g['game_classify_name'] == tag)]
    kind = int(b.get('type') or 0)
    if kind == 2:
        items = sorted(items, key=lambda g: -g['download_num'])
    elif kind == 3:
        items = sorted(items, key=lambda g: launched().get(g['game_id'], ''), reverse=True)
    return ok(game_list(req, items, b, user))
