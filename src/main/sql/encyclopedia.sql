-- The encyclopedia's data: schema and rows, built into assets/databases/encyclopedia by the build.
CREATE TABLE TOPIC (_id INTEGER PRIMARY KEY, text_angles TEXT, text_espanyol TEXT, text_catala TEXT);
CREATE TABLE ARTICLE (_id INTEGER PRIMARY KEY, titol TEXT, tema TEXT, text TEXT, idioma TEXT, es_test INTEGER, edicio_basica INTEGER, es_bibliografia INTEGER, es_definicio INTEGER, es_bookmark INTEGER DEFAULT 0, prioritat INTEGER);
CREATE TABLE QUESTION (_id INTEGER PRIMARY KEY, id_article INTEGER, num_pregunta INTEGER, titol_pregunta TEXT, text_resposta_1 TEXT, text_resposta_2 TEXT, text_resposta_3 TEXT, puntuacio_resposta_1 INTEGER, puntuacio_resposta_2 INTEGER, puntuacio_resposta_3 INTEGER);
CREATE TABLE RESULT (_id INTEGER PRIMARY KEY, id_article INTEGER, titol_puntuacio_baixa TEXT, text_puntuacio_baixa TEXT, titol_puntuacio_mitja TEXT, text_puntuacio_mitja TEXT, titol_puntuacio_alta TEXT, text_puntuacio_alta TEXT);

INSERT INTO TOPIC VALUES
(1, 'Emotions', 'Emociones', 'Emocions'),
(2, 'Personality', 'Personalidad', 'Personalitat'),
(3, 'Character tests', 'Tests de carácter', 'Tests de carácter'),
(4, 'Comments on websites', 'Comentarios de webs', 'Comentaris de webs');

INSERT INTO ARTICLE (_id, titol, tema, text, idioma, es_test, edicio_basica, es_bibliografia, es_definicio, prioritat) VALUES
(1, 'What''s an emotion', 'Emotions', '<p>An emotion is a short reaction to what happens around us.</p><p>See also: <a href="http://www.example.org/en/1">http://www.example.org/en/1</a></p>', 'en', 0, 1, 0, 0, 2),
(2, 'Fear', 'Emotions', '<p>Fear warns us of danger.</p><p>See also: <a href="http://www.example.org/en/2">http://www.example.org/en/2</a></p>', 'en', 0, 1, 0, 0, 1),
(3, 'Emotion', 'Emotions', '<p>A definition: a feeling with a cause.</p><p>See also: <a href="http://www.example.org/en/3">http://www.example.org/en/3</a></p>', 'en', 0, 1, 0, 1, 0),
(4, 'Books on emotions', 'Emotions', '<p>Reading on the emotions.</p><p>See also: <a href="http://www.example.org/en/4">http://www.example.org/en/4</a></p>', 'en', 0, 1, 1, 0, 0),
(5, 'Introversion', 'Personality', '<p>Introverts draw energy from being alone.</p><p>See also: <a href="http://www.example.org/en/5">http://www.example.org/en/5</a></p>', 'en', 0, 1, 0, 0, 2),
(6, 'Temperament', 'Personality', '<p>Temperament is the inborn part of character.</p><p>See also: <a href="http://www.example.org/en/6">http://www.example.org/en/6</a></p>', 'en', 0, 1, 0, 0, 1),
(7, 'Psychology websites', 'Comments on websites', '<p>A few pages worth a visit.</p><p>See also: <a href="http://www.example.org/en/7">http://www.example.org/en/7</a></p>', 'en', 0, 1, 0, 0, 1),
(8, 'Are you an optimist?', 'Character tests', '<p>Seven questions on how you see the future.</p><p>See also: <a href="http://www.example.org/en/8">http://www.example.org/en/8</a></p>', 'en', 1, 1, 0, 0, 1),
(11, 'Qué es una emoción', 'Emociones', '<p>Una emoción es una reacción breve a lo que nos rodea.</p><p>Véase también: <a href="http://www.example.org/es/1">http://www.example.org/es/1</a></p>', 'es', 0, 1, 0, 0, 2),
(12, 'El miedo', 'Emociones', '<p>El miedo nos avisa del peligro.</p><p>Véase también: <a href="http://www.example.org/es/2">http://www.example.org/es/2</a></p>', 'es', 0, 1, 0, 0, 1),
(13, 'Emoción', 'Emociones', '<p>Una definición: un sentimiento con causa.</p><p>Véase también: <a href="http://www.example.org/es/3">http://www.example.org/es/3</a></p>', 'es', 0, 1, 0, 1, 0),
(14, 'Libros sobre emociones', 'Emociones', '<p>Lecturas sobre las emociones.</p><p>Véase también: <a href="http://www.example.org/es/4">http://www.example.org/es/4</a></p>', 'es', 0, 1, 1, 0, 0),
(15, 'La introversión', 'Personalidad', '<p>Los introvertidos se recargan a solas.</p><p>Véase también: <a href="http://www.example.org/es/5">http://www.example.org/es/5</a></p>', 'es', 0, 1, 0, 0, 2),
(16, 'El temperamento', 'Personalidad', '<p>El temperamento es la parte innata del carácter.</p><p>Véase también: <a href="http://www.example.org/es/6">http://www.example.org/es/6</a></p>', 'es', 0, 1, 0, 0, 1),
(17, 'Webs de psicología', 'Comentarios de webs', '<p>Algunas páginas que vale la pena visitar.</p><p>Véase también: <a href="http://www.example.org/es/7">http://www.example.org/es/7</a></p>', 'es', 0, 1, 0, 0, 1),
(18, '¿Eres optimista?', 'Tests de carácter', '<p>Siete preguntas sobre cómo ves el futuro.</p><p>Véase también: <a href="http://www.example.org/es/8">http://www.example.org/es/8</a></p>', 'es', 1, 1, 0, 0, 1),
(21, 'Què és una emoció', 'Emocions', '<p>Una emoció és una reacció breu al que ens envolta.</p><p>Vegeu també: <a href="http://www.example.org/ca/1">http://www.example.org/ca/1</a></p>', 'ca', 0, 1, 0, 0, 2),
(22, 'La por', 'Emocions', '<p>La por ens avisa del perill.</p><p>Vegeu també: <a href="http://www.example.org/ca/2">http://www.example.org/ca/2</a></p>', 'ca', 0, 1, 0, 0, 1),
(23, 'Emoció', 'Emocions', '<p>Una definició: un sentiment amb causa.</p><p>Vegeu també: <a href="http://www.example.org/ca/3">http://www.example.org/ca/3</a></p>', 'ca', 0, 1, 0, 1, 0),
(24, 'Llibres sobre emocions', 'Emocions', '<p>Lectures sobre les emocions.</p><p>Vegeu també: <a href="http://www.example.org/ca/4">http://www.example.org/ca/4</a></p>', 'ca', 0, 1, 1, 0, 0),
(25, 'La introversió', 'Personalitat', '<p>Els introvertits es recarreguen sols.</p><p>Vegeu també: <a href="http://www.example.org/ca/5">http://www.example.org/ca/5</a></p>', 'ca', 0, 1, 0, 0, 2),
(26, 'El temperament', 'Personalitat', '<p>El temperament és la part innata del caràcter.</p><p>Vegeu també: <a href="http://www.example.org/ca/6">http://www.example.org/ca/6</a></p>', 'ca', 0, 1, 0, 0, 1),
(27, 'Webs de psicologia', 'Comentaris de webs', '<p>Unes quantes pàgines que val la pena visitar.</p><p>Vegeu també: <a href="http://www.example.org/ca/7">http://www.example.org/ca/7</a></p>', 'ca', 0, 1, 0, 0, 1),
(28, 'Ets optimista?', 'Tests de carácter', '<p>Set preguntes sobre com veus el futur.</p><p>Vegeu també: <a href="http://www.example.org/ca/8">http://www.example.org/ca/8</a></p>', 'ca', 1, 1, 0, 0, 1);

-- Each answer scores 1, 2 or 3, so the seven questions sum to 7..21.
INSERT INTO QUESTION VALUES
(1, 8, 1, 'When plans fail, you feel...', 'worse', 'the same', 'better', 1, 2, 3),
(2, 8, 2, 'Tomorrow will be...', 'worse', 'the same', 'better', 1, 2, 3),
(3, 8, 3, 'A new job makes you feel...', 'worse', 'the same', 'better', 1, 2, 3),
(4, 8, 4, 'After a mistake you feel...', 'worse', 'the same', 'better', 1, 2, 3),
(5, 8, 5, 'Most people are...', 'worse', 'the same', 'better', 1, 2, 3),
(6, 8, 6, 'A rainy day is...', 'worse', 'the same', 'better', 1, 2, 3),
(7, 8, 7, 'Your next year will be...', 'worse', 'the same', 'better', 1, 2, 3),
(8, 18, 1, 'Cuando un plan falla te sientes...', 'peor', 'igual', 'mejor', 1, 2, 3),
(9, 18, 2, 'Mañana será...', 'peor', 'igual', 'mejor', 1, 2, 3),
(10, 18, 3, 'Un trabajo nuevo te hace sentir...', 'peor', 'igual', 'mejor', 1, 2, 3),
(11, 18, 4, 'Tras un error te sientes...', 'peor', 'igual', 'mejor', 1, 2, 3),
(12, 18, 5, 'La mayoría de la gente es...', 'peor', 'igual', 'mejor', 1, 2, 3),
(13, 18, 6, 'Un día de lluvia es...', 'peor', 'igual', 'mejor', 1, 2, 3),
(14, 18, 7, 'Tu próximo año será...', 'peor', 'igual', 'mejor', 1, 2, 3),
(15, 28, 1, 'Quan un pla falla et sents...', 'pitjor', 'igual', 'millor', 1, 2, 3),
(16, 28, 2, 'Demà serà...', 'pitjor', 'igual', 'millor', 1, 2, 3),
(17, 28, 3, 'Una feina nova et fa sentir...', 'pitjor', 'igual', 'millor', 1, 2, 3),
(18, 28, 4, 'Després d''un error et sents...', 'pitjor', 'igual', 'millor', 1, 2, 3),
(19, 28, 5, 'La majoria de la gent és...', 'pitjor', 'igual', 'millor', 1, 2, 3),
(20, 28, 6, 'Un dia de pluja és...', 'pitjor', 'igual', 'millor', 1, 2, 3),
(21, 28, 7, 'El teu any vinent serà...', 'pitjor', 'igual', 'millor', 1, 2, 3);

INSERT INTO RESULT VALUES
(1, 8, 'A pessimist', 'You expect the worst.', 'A realist', 'You weigh both sides.', 'An optimist', 'You expect the best.'),
(2, 18, 'Pesimista', 'Esperas lo peor.', 'Realista', 'Sopesas ambos lados.', 'Optimista', 'Esperas lo mejor.'),
(3, 28, 'Pessimista', 'Esperes el pitjor.', 'Realista', 'Sospeses els dos costats.', 'Optimista', 'Esperes el millor.');
