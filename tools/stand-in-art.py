#!/usr/bin/env python3
# Stand-in art: the drawables the sources name were added as transparent 1x1 PNGs. This makes each one a single
# solid shape in its own colour: a <vector> where the code only shows it, and where a button shows by its image
# alone, a PNG (drawable-xxxhdpi) whose shape has a word cut out of it, so it reads under a tint too; bible_icon,
# which Alarm.kt decodes as the notification's large icon, stays a 64x64 PNG. Needs ImageMagick (/usr/bin/convert)
# and the DejaVu fonts; run from the project root: python3 tools/stand-in-art.py
import colorsys, os, subprocess

RES = "src/main/res"
# name, shape, width x height (dp), tone (i: icon, d: dark under white text, l: light under black text, or a colour
# where a top bar's theme colours would hide the hue), word
ART = """
about_us circle 48x48 i
books round 48x48 i
continue_read diamond 48x48 i
dollar circle 48x48 i
ic_calender round 48x48 i
ic_feedback diamond 48x48 i
ic_miracle_prayers triangle 48x48 i
ic_more_1 circle 48x48 i
ic_my_library round 48x48 i
ic_notification triangle 48x48 i
ic_quotes circle 48x48 i
ic_rate_us diamond 48x48 i
ic_reset_1 round 48x48 i
ic_search_1 triangle 48x48 i
ic_text_1 circle 48x48 i
ic_verse_of_the_day diamond 48x48 i
ic_videos round 48x48 i
ic_wallpapers triangle 48x48 i
new_new_testment circle 48x48 i
newtestament round 48x48 i
oldtestaments diamond 48x48 i
bible_icon circle 64x64 i
facebook_circle_black circle 24x24 i
ic_facebook circle 30x30 i
ic_baseline_home_24 round 24x24 i
ic_baseline_lock_24 diamond 24x24 i
ic_baseline_smartphone_24 triangle 24x24 i
bookmarker round 48x48 l
calendar_call_solid circle 24x24 i
date round 24x24 i
festival diamond 24x24 i
quran_festival triangle 24x24 i
notes triangle 24x24 i
hash circle 24x24 i
ic_baseline_circle_24 circle 24x24 i
ic_baseline_link_24 diamond 24x24 i
verse round 24x24 i
down down 24x24 i
right_arrow right 40x40 i
ic_rate_us_one ring 36x36 r0
ic_rate_us_two ring 36x36 r1
ic_rate_us_three ring 36x36 r2
ic_rate_us_four ring 36x36 r3
ic_rate_us_five ring 36x36 r4
ic_rate_us_one_selected circle 36x36 r0
ic_rate_us_two_selected circle 36x36 r1
ic_rate_us_three_selected circle 36x36 r2
ic_rate_us_four_selected circle 36x36 r3
ic_rate_us_five_selected circle 36x36 r4
bannerbgone rect 360x320 d
bbgtwo rect 360x320 d
bbgthree rect 360x320 d
bbgfour rect 360x320 d
bbgfive rect 360x320 d
bbgsix rect 360x320 d
bbgseven rect 360x320 d
ic_verse_of_the_day_bg_one rect 360x350 d
ic_verse_of_the_day_bg_two rect 360x350 d
ic_verse_of_the_day_bg_three rect 360x350 d
ic_verse_of_the_day_bg_four rect 360x350 d
ic_verse_of_the_day_bg_five rect 360x350 d
ic_verse_of_the_day_bg_six rect 360x350 d
ic_verse_of_the_day_bg_seven rect 360x350 d
ic_verse_of_the_day_bg_eight rect 360x350 d
ic_verse_of_the_day_bg_nine rect 360x350 d
ic_verse_of_the_day_bg_ten rect 360x350 d
quran_background1 rect 360x350 d
quran_background2 rect 360x350 d
quran_background3 rect 360x350 d
quran_background4 rect 360x350 d
compain rect 300x300 d
jesus rect 300x450 d
ic_vignesh_kumar rect 400x100 d
copytext round 380x400 l
quranbookmark round 380x400 l
splsh round 360x640 l
tabsplsh round 600x800 l
quran_splashscreen round 360x640 l
calender circle 300x210 i
quotes3 round 300x210 i
video3 diamond 300x210 i
theme3 triangle 300x210 i
quranimageonboardingscreen circle 300x210 i
noimgqutes circle 250x250 i
notextquotes round 250x250 i
novideo diamond 250x250 i
nowifi triangle 40x40 i
placeholder rect 320x180 l
loader circle 140x140 i
maplogo circle 80x80 i
playstoreicon round 96x96 i
ic_adfree circle 70x70 l
ic_default_pic circle 96x96 i
dailyversepopup round 270x300 i
update_popup round 360x130 i
bin round 24x24 i Del
book_icon_search round 24x24 i Book
darkmode_book_icon round 24x24 l Book
check circle 24x24 i Done
close round 24x24 i Close
closecircle circle 24x24 i Close
download round 24x24 i Save
editpen round 24x24 i Edit
fav square 24x24 i Like
faved circle 24x24 i Liked
forward round 24x24 i +5s
rewind round 24x24 i -5s
ic_baseline_dashboard_24 square 24x24 i Grid
ic_baseline_dehaze_24 round 24x24 i List
ic_baseline_delete_24 round 24x24 i Del
ic_baseline_info_24 circle 24x24 i Info
ic_baseline_wallpaper_24 round 24x24 i Set
ic_baseline_image_24 round 24x24 i Image
ic_ic_left_arrow circle 24x24 i Prev
ic_ic_right_arrow circle 24x24 i Next
leftarrow circle 24x24 i Prev
rightarrow circle 24x24 i Next
prev round 24x24 i Prev
next round 72x24 i Next
previous round 72x24 i Prev
play circle 24x24 i Play
pause square 24x24 i Pause
ic_play circle 24x24 i Play
ic_theme round 24x24 i Theme
ic_night_mode round 48x48 #B35900 Dark
pin circle 24x24 i Note
read round 24x24 i Read
refresh round 24x24 i Retry
search round 24x24 i Search
share round 24x24 i Share
copy round 24x24 i Copy
widget round 24x24 i Menu
upload_gray round 48x48 i Upload
cancel circle 24x24 i Close
close_btn_calendar round 24x24 i Del
ic_baseline_format_align_left_24 round 24x24 i Left
ic_baseline_format_bold_24 round 24x24 i Bold
ic_baseline_format_color_fill_24 round 24x24 i Fill
ic_baseline_format_color_text_24 round 24x24 i Color
"""


def colour(i, tone):
    if tone.startswith("#"):
        return tone
    if tone.startswith("r"):  # the rating faces: red for the worst to green for the best
        r, g, b = colorsys.hsv_to_rgb(int(tone[1]) * 0.08, 0.75, 0.85)
    else:  # hues spread apart (the golden ratio after the tiles) so that neighbours differ
        s, v = {"i": (0.7, 0.6), "d": (0.7, 0.42), "l": (0.25, 0.97)}[tone]
        hue = (i * 8 % 21) / 21 if i < 21 else (i * 0.618034) % 1  # the 21 menu tiles first, evenly apart
        r, g, b = colorsys.hsv_to_rgb(hue, s, v)
    return "#%02X%02X%02X" % (round(r * 255), round(g * 255), round(b * 255))


def path(shape, w, h):
    r = min(w, h) / 2
    c = f"M{w / 2 - r},{h / 2} a{r},{r} 0 1,0 {2 * r},0 a{r},{r} 0 1,0 {-2 * r},0 Z"
    k = min(w, h) / 5
    return {
        "rect": f"M0,0 H{w} V{h} H0 Z",
        "round": f"M{k},0 H{w - k} A{k},{k} 0 0 1 {w},{k} V{h - k} A{k},{k} 0 0 1 {w - k},{h} H{k} "
                 f"A{k},{k} 0 0 1 0,{h - k} V{k} A{k},{k} 0 0 1 {k},0 Z",
        "circle": c,
        "ring": c + f" M{w / 2 - r / 2},{h / 2} a{r / 2},{r / 2} 0 1,0 {r},0 a{r / 2},{r / 2} 0 1,0 {-r},0 Z",
        "diamond": f"M{w / 2},0 L{w},{h / 2} L{w / 2},{h} L0,{h / 2} Z",
        "triangle": f"M{w / 2},0 L{w},{h} L0,{h} Z",
        "down": f"M0,0 L{w},0 L{w / 2},{h} Z",
        "right": f"M0,0 L{w},{h / 2} L0,{h} Z",
    }[shape]


def vector(shape, w, h, fill):
    return ('<?xml version="1.0" encoding="utf-8"?>\n<!-- stand-in art, made by tools/stand-in-art.py -->\n'
            '<vector xmlns:android="http://schemas.android.com/apk/res/android"\n'
            f'    android:width="{w}dp" android:height="{h}dp"\n'
            f'    android:viewportWidth="{w}" android:viewportHeight="{h}">\n'
            f'    <path android:fillColor="{fill}"' + (' android:fillType="evenOdd"' if shape == "ring" else '') +
            f'\n        android:pathData="{path(shape, w, h)}" />\n</vector>\n')


def png(out, shape, w, h, fill, word=None):
    draw = {"circle": f"circle {w / 2},{h / 2} {w / 2},0", "square": f"rectangle 0,0 {w - 1},{h - 1}",
            "round": f"roundrectangle 0,0 {w - 1},{h - 1} {min(w, h) / 5},{min(w, h) / 5}"}[shape]
    cmd = ["/usr/bin/convert", "-size", f"{w}x{h}", "xc:none", "-fill", fill, "-draw", draw]
    if word:  # the word is cut out of the shape, so it shows whatever the shape is drawn on
        bw, bh = (0.72, 0.34) if shape == "circle" else (0.84, 0.42)
        cmd += ["(", "-background", "none", "-fill", "black", "-font", "DejaVu-Sans-Bold", "-gravity", "center",
                "-size", f"{round(w * bw)}x{round(h * bh)}", f"label:{word}", ")",
                "-gravity", "center", "-compose", "DstOut", "-composite"]
    subprocess.run(cmd + ["-strip", "-define", "png:exclude-chunks=date,time", out], check=True)


for i, line in enumerate(l for l in ART.split("\n") if l):
    name, shape, size, tone, *word = line.split(" ")
    w, h = map(int, size.split("x"))
    fill = colour(i, tone)
    old = f"{RES}/drawable/{name}.png"
    if os.path.exists(old):
        os.remove(old)
    if word:  # 4x, so the word stays sharp on a phone's screen
        os.makedirs(f"{RES}/drawable-xxxhdpi", exist_ok=True)
        png(f"{RES}/drawable-xxxhdpi/{name}.png", shape, 4 * w, 4 * h, fill, word[0])
    elif name == "bible_icon":
        png(old, shape, w, h, fill)
    else:
        with open(f"{RES}/drawable/{name}.xml", "w") as f:
            f.write(vector(shape, w, h, fill))
