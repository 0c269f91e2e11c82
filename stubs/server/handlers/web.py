"""Stand-in H5 pages under pay_server (= api_server) that the web screens load: task centre, gold records,
welfare, points mall, recharge / VIP (Alipay order through the app's bridge), share, WeChat, news.
Each page is made for the member named by ?username= with a matching &token=; without one it offers the
app's login link (box9917:///login?back=1). Page scripts call the app's "maiyou" bridge."""
import html

from core import route, data
from handlers.account import users
from handlers.task import task_rows

TITLES = {'task': '任务中心', 'goldList': '金币明细', 'welfare': '福利中心', 'welfare648': '双648福利',
          'received': '我的领取', 'pointsMall': '积分商城', 'monthCard': '省钱卡', 'rules': '超级会员规则',
          'recharge': '平台币充值', 'vip': '超级会员', 'transfer': '转游福利', 'share': '分享赚金币',
          'weixinBind': '绑定微信', 'weixinAdd': '添加微信', 'activity': '新人福利'}
# the title-bar button a page asks the app for (AdWebViewActivity operatingButton)
BUTTONS = {'welfare648': 'myReceived', 'vip': 'superMemberRule'}
PRICES = {'recharge': 10, 'vip': 30}


def page(title, body, script=''):
    out = ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head><body>%s'
           '<script>var m=window.maiyou||{};m.singleBack=function(){history.length>1?history.back():m.back()};'
           'm.singleReload=function(){location.reload()};window.onenter=function(){};%s</script></body></html>'
           % (html.escape(title), body, script))
    return 200, 'text/html', out.encode('utf-8')


def viewer(req):
    name, token = req.body.get('username'), req.body.get('token')
    return next((u for u in users().values() if name and u['member_name'] == name and token
                 and u.get('token') == token), None)


def rows(items):
    return '<ul>%s</ul>' % ''.join('<li>%s</li>' % html.escape(i) for i in items)


def task_state(t):
    return '已完成' if t['taked'] else '领取' if t['completed'] else '去完成'


@route(*TITLES)
def member_page(req):
    key = req.path.rstrip('/').rsplit('/', 1)[-1]
    user = viewer(req)
    if user is None:
        return page(TITLES[key], '<a href="box9917:///login?back=1">请先登录</a>')
    body = '<p>%s 余额 %d</p>' % (html.escape(user['member_name']), user['balance'])
    if key == 'task':
        for kind, anchor, label in (('novice', 'noviceWindows', '新手任务'), ('day', 'dayWindows', '每日任务')):
            body += '<h3 id="%s">%s</h3>' % (anchor, label) + rows(
                '%s +%d %s' % (t['title'], t['amount'], task_state(t)) for t in task_rows(user, kind))
    elif key == 'goldList':
        amounts = {t['name']: t for t in data['task']['tasks']}
        body += rows('%s +%d' % (amounts[k.split('@')[0]]['title'], amounts[k.split('@')[0]]['amount'])
                     for k in user['taked'] if k.split('@')[0] in amounts)
    elif key in PRICES:
        order = 'out_trade_no=%s-%s&total_amount=%d&subject=%s' % (user['member_id'], key, PRICES[key], TITLES[key])
        body += '<button onclick="maiyou.alipayapp(\'%s\')">支付宝支付 %d元</button>' % (html.escape(order), PRICES[key])
    script = "maiyou.operatingButton('%s');" % BUTTONS[key] if key in BUTTONS else ''
    return page(TITLES[key], body, script)


@route('news')
def news(req):
    item = next((n for n in data['web']['news'] if n['id'] == req.body.get('id')), None)
    if item is None:
        return 404, 'text/html', '<html><body>文章不存在</body></html>'.encode('utf-8')
    return page(item['title'], '<h2>%s</h2><p>%s</p>' % (html.escape(item['title']), html.escape(item['content'])))
