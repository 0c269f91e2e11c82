"""Stand-in endpoints of the search screen: games by keyword with paging, hot / guess-you-like games and
hint words, the no-result recommendation, asking for a missing game. Games from data/games.json."""
from core import route, ok, fail, data, state, page_of
from handlers.account import header_user
from handlers.game import games, row, of_species


def by_downloads():
    return sorted(games(), key=lambda g: -g['download_num'])


@route('searchGame')
def search_game(req):
    """Games whose name holds the keyword (any case); an empty keyword matches every game."""
    word = str(req.body.get('search_content') or '').strip().lower()
    items = [g for g in of_species(games(), req.body.get('game_classify_type')) if word in g['game_name'].lower()]
    rows, more = page_of(items, req.body)
    user = header_user(req)
    return ok({'game_list': [row(req, g, user) for g in rows], 'paginated': {'total': len(items), 'more': more}})


@route('getSearchRecommend')
def recommend(req):
    """Hot = most downloaded; guess-you-like = the classes the user played first, then the newest."""
    user = header_user(req)
    played = data['games']['played'].get((user or {}).get('member_id'), [])
    liked = {g['game_classify_name'] for g in games() if g['game_id'] in played or g['maiyou_gameid'] in played}
    guess = sorted(games(), key=lambda g: (g['game_classify_name'] not in liked, -int(g['game_id'])))
    return ok({'recommend_game_list': [row(req, g) for g in by_downloads()],
               'guess_youlike': [row(req, g) for g in guess],
               'search_keyword': data['search']['keywords']})


@route('getNoDataGameList')
def no_result(req):
    return ok({'game_list': [row(req, g) for g in by_downloads()[:data['search']['no_result_count']]],
               'paginated': {'total': len(games()), 'more': 0}})


@route('repleyGame')
def ask_for_game(req):
    name = str(req.body.get('game_name') or '').strip()
    if not name:
        return fail('请输入游戏名称')
    state.setdefault('game_requests', []).append({'game_name': name, 'member_id': str(req.body.get('member_id') or '')})
    return ok({'num': len(state['game_requests'])})
