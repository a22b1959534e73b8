#!/usr/bin/env python3
"""Writes src/main/assets/EnglishGrammar.sqlite, the grammar quiz's question bank.

Every question is built from the word lists below by a sentence frame; the options of each
question are put in a fixed pseudo-random order and ANSWERS holds the right option's index.
Run from the project root: python3 tools/make_grammar_db.py
"""
import os
import random
import sqlite3

SINGULAR = ["He", "She", "My sister", "The teacher", "Our neighbour", "The doctor"]
PLURAL = ["They", "We", "My parents", "The children", "Our friends"]
SUBJECTS = [(s, True) for s in SINGULAR] + [(s, False) for s in PLURAL]
# base, -s form, -ing form, past, past participle, object
VERBS = [
    ("walk", "walks", "walking", "walked", "walked", "to the park"),
    ("read", "reads", "reading", "read", "read", "the newspaper"),
    ("drink", "drinks", "drinking", "drank", "drunk", "green tea"),
    ("play", "plays", "playing", "played", "played", "football"),
    ("visit", "visits", "visiting", "visited", "visited", "the library"),
    ("watch", "watches", "watching", "watched", "watched", "the news"),
    ("cook", "cooks", "cooking", "cooked", "cooked", "dinner"),
    ("clean", "cleans", "cleaning", "cleaned", "cleaned", "the kitchen"),
    ("write", "writes", "writing", "wrote", "written", "a letter"),
    ("eat", "eats", "eating", "ate", "eaten", "breakfast"),
    ("buy", "buys", "buying", "bought", "bought", "fresh bread"),
    ("see", "sees", "seeing", "saw", "seen", "the neighbours"),
    ("take", "takes", "taking", "took", "taken", "the bus"),
    ("sing", "sings", "singing", "sang", "sung", "a song"),
    ("wash", "washes", "washing", "washed", "washed", "the car"),
]
NOUNS_AN = ["apple", "egg", "orange", "umbrella", "onion", "envelope", "ice cream", "old map",
            "empty box", "orange pen", "elephant toy", "owl picture", "eraser", "iron", "oven glove"]
NOUNS_A = ["banana", "book", "pen", "cup", "lamp", "clock", "bag", "key", "letter", "hat",
           "ball", "pencil", "spoon", "candle", "plant"]
ADJECTIVES = [("tall", "taller", "tallest", ["tree", "tower", "building", "man"]),
              ("small", "smaller", "smallest", ["box", "room", "car", "garden"]),
              ("big", "bigger", "biggest", ["house", "dog", "city", "bag"]),
              ("cheap", "cheaper", "cheapest", ["shirt", "phone", "ticket", "watch"]),
              ("fast", "faster", "fastest", ["car", "train", "horse", "boat"]),
              ("old", "older", "oldest", ["church", "bridge", "castle", "school"]),
              ("long", "longer", "longest", ["road", "river", "street", "film"]),
              ("heavy", "heavier", "heaviest", ["suitcase", "table", "stone", "bag"]),
              ("warm", "warmer", "warmest", ["coat", "room", "jacket", "blanket"]),
              ("clean", "cleaner", "cleanest", ["kitchen", "street", "window", "shirt"]),
              ("quiet", "quieter", "quietest", ["street", "library", "village", "room"]),
              ("busy", "busier", "busiest", ["shop", "road", "station", "market"])]
TIMES = ([("on", d) for d in ["Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday",
                              "Sunday", "my birthday", "New Year's Day"]]
         + [("in", m) for m in ["January", "February", "March", "April", "May", "June", "July",
                                "August", "September", "October", "November", "December",
                                "summer", "winter", "spring", "autumn", "1999", "2005", "2012"]]
         + [("at", t) for t in ["six o'clock", "half past nine", "noon", "midnight", "seven thirty",
                                "ten o'clock", "quarter past two", "night", "the weekend"]])
OWNERS = [("my brother", "his"), ("Tom", "his"), ("my uncle", "his"), ("the boy", "his"),
          ("my sister", "hers"), ("Anna", "hers"), ("my aunt", "hers"), ("the girl", "hers"),
          ("my parents", "theirs"), ("the twins", "theirs"), ("our neighbours", "theirs"),
          ("the students", "theirs")]
THINGS = ["bike", "phone", "coat", "bag", "umbrella", "book", "camera", "ball", "guitar",
          "laptop", "watch", "hat", "kite", "map", "key", "desk", "lamp", "car", "dog", "tent"]
PLURALS = [("child", "children", "childs"), ("mouse", "mice", "mouses"), ("man", "men", "mans"),
           ("woman", "women", "womans"), ("foot", "feet", "foots"), ("tooth", "teeth", "tooths"),
           ("goose", "geese", "gooses"), ("person", "people", "persons"), ("box", "boxes", "boxs"),
           ("city", "cities", "citys"), ("knife", "knives", "knifes"), ("leaf", "leaves", "leafs"),
           ("baby", "babies", "babys"), ("bus", "buses", "buss"), ("wolf", "wolves", "wolfs"),
           ("half", "halves", "halfs"), ("calf", "calves", "calfs"), ("potato", "potatoes", "potatos"),
           ("dish", "dishes", "dishs"), ("church", "churches", "churchs"), ("lady", "ladies", "ladys"),
           ("glass", "glasses", "glasss"), ("shelf", "shelves", "shelfs"), ("tomato", "tomatoes", "tomatos"),
           ("ox", "oxen", "oxes"), ("story", "stories", "storys"), ("wife", "wives", "wifes"),
           ("watch", "watches", "watchs"), ("loaf", "loaves", "loafs"), ("puppy", "puppies", "puppys")]


def lower(subject):
    return subject[0].lower() + subject[1:]


def questions():
    for subject, single in SUBJECTS:
        for base, s_form, ing, past, participle, obj in VERBS:
            right = s_form if single else base
            wrong = base if single else s_form
            for when in ["every day", "every morning", "on Sundays", "twice a week",
                         "after work", "at the weekend"]:
                yield f"{subject} ...... {obj} {when}.", right, [wrong, ing, f"to {base}"]
            be = "is" if single else "are"
            other_be = "are" if single else "is"
            for frame in ["Look! {s} ...... {o} now.", "Be quiet! {s} ...... {o} at the moment.",
                          "Right now {l} ...... {o}."]:
                yield (frame.format(s=subject, l=lower(subject), o=obj),
                       f"{be} {ing}", [f"{other_be} {ing}", wrong, past])
            for when in ["Yesterday", "Last week", "Two days ago", "Last night"]:
                yield f"{when}, {lower(subject)} ...... {obj}.", past, [base, ing, f"has {participle}"]
            for when in ["Tomorrow", "Next week", "Next year"]:
                yield (f"{when}, {lower(subject)} ...... {obj}.", f"will {base}",
                       [past, f"has {participle}", ing])
    for frame in ["There is ...... {n} on the table.", "She bought ...... {n} yesterday.",
                  "I need ...... {n} today.", "He found ...... {n} under the bed."]:
        for noun in NOUNS_AN:
            yield frame.format(n=noun), "an", ["a", "some"]
        for noun in NOUNS_A:
            yield frame.format(n=noun), "a", ["an", "some"]
    for adjective, comparative, superlative, nouns in ADJECTIVES:
        for noun in nouns:
            for frame in ["This {n} is ...... than that one.", "My {n} is ...... than yours."]:
                yield (frame.format(n=noun), comparative,
                       [adjective, superlative, f"more {adjective}"])
    for preposition, time in TIMES:
        for frame in ["The party is ...... {t}.", "The meeting starts ...... {t}.",
                      "We went to the beach ...... {t}."]:
            yield frame.format(t=time), preposition, [p for p in ("in", "on", "at") if p != preposition]
    for owner, pronoun in OWNERS:
        for thing in THINGS:
            yield (f"This {thing} belongs to {owner}. It is ......", pronoun,
                   [p for p in ("his", "hers", "theirs") if p != pronoun])
    for singular, plural, wrong in PLURALS:
        for frame in ["There are three ...... in the picture.", "I saw two ...... this morning.",
                      "Many ...... were there."]:
            yield frame.replace("......", "...... (" + singular + ")"), plural, [singular, wrong]


def main():
    rng = random.Random(2024)
    rows, seen = [], set()
    for question, right, wrong in questions():
        if question in seen:
            continue
        seen.add(question)
        # a form that equals the right one (read / read) is left out
        options = [right] + [w for w in dict.fromkeys(wrong) if w != right]
        rng.shuffle(options)
        options += [""] * (4 - len(options))
        rows.append((question, *options, str(options.index(right))))
    path = os.path.join("src", "main", "assets", "EnglishGrammar.sqlite")
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute("CREATE TABLE android_metadata (locale TEXT)")
    db.execute("INSERT INTO android_metadata VALUES (?)", ("en_US",))
    db.execute("CREATE TABLE questions (_id INTEGER PRIMARY KEY, QUESTIONS TEXT, OPTIONA TEXT,"
               " OPTIONB TEXT, OPTIONC TEXT, OPTIOND TEXT, ANSWERS TEXT)")
    db.executemany("INSERT INTO questions (QUESTIONS, OPTIONA, OPTIONB, OPTIONC, OPTIOND, ANSWERS)"
                   " VALUES (?, ?, ?, ?, ?, ?)", rows)
    db.commit()
    db.execute("VACUUM")
    db.close()
    print(len(rows), "questions,", sum(1 for r in rows if r[4] == ""), "with three options")


if __name__ == "__main__":
    main()
