/*
 * Chooses the AI's next move. Candidate cells come from a HeatMap of the current field; if there
 * are none, a random position is returned. Otherwise each candidate is placed and scored once,
 * then turned into a task that runs on a fixed thread pool. Each task runs mainAiLoop, alternating
 * AI and player moves down to a depth limit, and returns the highest player and enemy scores it
 * met. The candidate whose enemy-minus-player margin is largest is handed to
 * IAiUseCase.onAiTurnEnd. The threadPool field is replaced on each call and shut down at its end.
 */
package gamelogic.ai;

import gamelogic.boundaries.IAi;
import gamelogic.boundaries.IAiUseCase;
import gamelogic.checking.Checking;

import gameobjects.FieldCheckResult;
import gameobjects.Figure;
import gameobjects.GameField;
import gameobjects.HeatMap;
import gameobjects.Score;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

    public class Ai implements IAi {
    /**
     * Every task copies this limit. Nodes expand while currentDepth <= targetDepth, so a value of
     * 4 expands depths 1 to 4, and depth 5 nodes become leaves.
     */
    private int targetDepth = 4;
    private int threadCount = 4 * 2;
    private ExecutorService threadPool;

    @Override
    public void startAi(GameField gameField, Figure aiFigure, Figure playerFigure, int fieldSize, IAiUseCase aiUseCase) {
        // Runs the whole search on the calling thread, waits for every task and only then delivers
        // the move through the callback.
        aiUseCase.onAiTurnEnd(startAi(gameField, aiFigure, playerFigure, fieldSize));
    }

    private Figure startAi(GameField initialGameField, Figure aiFigure, Figure playerFigure, int fieldSize) {
        Figure figure = new Figure();
        Score score = new Score();
        // The best margin starts at -10000, so a candidate must exceed it to be chosen. If none
        // does, the figure stays empty and the fallback below applies.
        score.updateEnemyScore(-10000);
        List<Score> results = new ArrayList<>();
        HeatMap heatMap = new HeatMap(initialGameField, fieldSize);
        // When there are no candidates, the move goes to a random index in [0, fieldSize). A
        // fieldSize of 0 makes nextInt throw IllegalArgumentException.
        if (checkFieldIsEmpty(heatMap)) {
            return generateRandomTurn(aiFigure, fieldSize);
        }
        threadPool = Executors.newFixedThreadPool(threadCount);
        List<RunnableAiResult> firstDepthResults = generateFirstDepthResults(heatMap, initialGameField, aiFigure, playerFigure);
        List<RunnableAiInput> aiInputs = generateAiInputs(firstDepthResults, initialGameField, aiFigure, playerFigure, targetDepth, fieldSize);
        List<Future<Score>> invoked = createAiCallableTasks(aiInputs);
        // get blocks until each task finishes. A task that failed or was interrupted is printed
        // and contributes no result.
        for (Future<Score> action : invoked) {
            try {
                results.add(action.get());
            } catch (ExecutionException | InterruptedException | CancellationException ex) {
                ex.printStackTrace();
            }
        }
        // Keeps the result with the largest enemy minus player. For example, (500, 200) gives 300,
        // which beats (400, 150) at 250. Because the comparison is strict, ties keep the earlier
        // candidate.
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getEnemyScore() - results.get(i).getPlayerScore() > score.getEnemyScore()) {
                score.setEnemyScore(results.get(i).getEnemyScore() - results.get(i).getPlayerScore());
                figure.setPosition(firstDepthResults.get(i).figure.getPosition());
                figure.setFigure(aiFigure.getFigure());
            }
        }
        // This is reached when no margin beat -10000, and it falls back to the heat map's first
        // position.
        if (figure.isEmpty()) {
            figure.setPosition(heatMap.get(0));
            figure.setFigure(aiFigure.getFigure());
        }

        threadPool.shutdown();
        System.gc();
        return figure;
    }

    private List<Future<Score>> createAiCallableTasks(List<RunnableAiInput> inputs) {
        List<Future<Score>> invoked = new ArrayList<>();
        for (RunnableAiInput input : inputs) {
            invoked.add(threadPool.submit(new RunnableAiAction(input)));
        }
        return invoked;
    }

    /**
     * Places the AI figure on a copy of the field at each candidate and checks it. The enemy score
     * is multiplied by 100, so 3 becomes 300, while the player score is left as is.
     */
    private List<RunnableAiResult> generateFirstDepthResults(HeatMap heatMap, GameField initialGameField, Figure aiFigure, Figure playerFigure) {
        Checking checking = new Checking();
        List<RunnableAiResult> firstDepthResults = new ArrayList<>();
        for (int i = 0; i < heatMap.getHeatMapSize(); i++) {
            RunnableAiResult result = new RunnableAiResult();
            Figure figureToPut = new Figure(aiFigure.getFigure());
            GameField gameField = new GameField(initialGameField);
            figureToPut.setPosition(heatMap.get(i));
            gameField.addFigure(figureToPut);
            FieldCheckResult fieldCheckResult = checking.check(gameField, playerFigure, aiFigure);
            result.score = fieldCheckResult.score;
            result.score.updateEnemyScore(result.score.getEnemyScore() * 100);
            result.figure = figureToPut;
            firstDepthResults.add(result);
        }
        return firstDepthResults;
    }

    /**
     * Gives each task its own copy of the initial field plus that candidate's figure, starting at
     * depth 1. The input shares the same Score object as the first-depth result.
     */
    private List<RunnableAiInput> generateAiInputs(List<RunnableAiResult> firstDepthResults, GameField initialGameField, Figure aiFigure, Figure playerFigure, int targetDepth, int fieldSize) {
        List<RunnableAiInput> inputs = new ArrayList<>();
        for (RunnableAiResult result : firstDepthResults) {
            RunnableAiInput input = new RunnableAiInput();
            GameField gameField = new GameField(initialGameField);
            gameField.addFigure(result.figure);
            input.currentDepth = 1;
            input.score = result.score;
            input.gameField = gameField;
            input.aiFigure = aiFigure;
            input.playerFigure = playerFigure;
            input.targetDepth = targetDepth;
            input.fieldSize = fieldSize;
            inputs.add(input);
        }
        return inputs;
    }

    private boolean checkFieldIsEmpty(HeatMap heatMap) {
        return heatMap.getHeatMapSize() == 0;
    }

    /**
     * The position is drawn uniformly from [0, fieldSize), and the AI's figure type is copied onto
     * the new Figure.
     */
    private Figure generateRandomTurn(Figure aiFigure, int fieldSize) {
        Random random = new Random();
        Figure figure = new Figure();
        figure.setFigure(aiFigure.getFigure());
        figure.setPosition(random.nextInt(fieldSize));
        return figure;
    }

    private static class RunnableAiResult {
        Figure figure;
        Score score;
    }

    /**
     * Wraps mainAiLoop as a Callable so that it can be submitted to the pool and return its Score
     * through a Future.
     */
    private class RunnableAiAction implements Callable<Score> {
        private RunnableAiInput input;

        RunnableAiAction(RunnableAiInput input) {
            this.input = input;
        }

        @Override
        public Score call() {
            return mainAiLoop(input);
        }
    }

    private static class RunnableAiInput {
        GameField gameField;
        Figure aiFigure;
        Figure playerFigure;
        Score score;
        int targetDepth;
        int currentDepth;
        int fieldSize;
    }

    /**
     * Depth-first walk using an explicit stack that expands only the best of each set of
     * siblings; input objects and check results are recycled through the unused stacks to cut
     * allocation.
     */
    private Score mainAiLoop(RunnableAiInput firstInput) {
        // Holds the best leaf scores found. Because it starts at 0, negative leaf scores never
        // raise it.
        Score score = new Score();
        Checking checking = new Checking();
        HeatMap heatMap = new HeatMap(firstInput.fieldSize);
        Stack<RunnableAiInput> stack = new Stack<>();
        Stack<RunnableAiInput> unUsedInputs = new Stack<>();
        Stack<FieldCheckResult> unUsedCheckResults = new Stack<>();
        score.setEnemyScore(0);
        score.setPlayerScore(0);
        stack.push(firstInput);
        while (stack.size() > 0) {
            RunnableAiInput input = stack.pop();
            // Pops every node still on the stack and keeps one. Only the node displaced as best
            // goes to unUsedInputs; other popped nodes are dropped.
            for (int i = stack.size(); i > 0; i--) {
                RunnableAiInput inputNext = stack.pop();
                // At even depths (player moves) the node with the higher player score wins. At odd
                // depths (AI moves) the node with the higher enemy score wins.
                if (input.currentDepth % 2 == 0) {
                    if (inputNext.score.getPlayerScore() > input.score.getPlayerScore()) {
                        unUsedInputs.push(input);
                        input = inputNext;
                    }
                } else {
                    if (inputNext.score.getEnemyScore() > input.score.getEnemyScore()) {
                        unUsedInputs.push(input);
                        input = inputNext;
                    }
                }
            }
            if (input.currentDepth <= input.targetDepth) {
                RunnableAiInput newInput;
                Figure figureToPut;
                FieldCheckResult fieldCheckResult;
                GameField gameField;
                int position;
                int currentDepth = input.currentDepth + 1;
                heatMap.updateHeatMap(input.gameField, firstInput.fieldSize);
                for (int i = 0; i < heatMap.getHeatMapSize(); i++) {
                    position = heatMap.get(i);
                    figureToPut = new Figure();
                    // Even depths place the player's figure and odd depths place the AI's. So
                    // depth 2 is the player's reply to the depth-1 AI candidate.
                    if (currentDepth % 2 == 0) {
                        figureToPut.setFigure(firstInput.playerFigure.getFigure());
                        figureToPut.setPosition(position);
                    } else {
                        figureToPut.setFigure(firstInput.aiFigure.getFigure());
                        figureToPut.setPosition(position);
                    }
                    gameField = new GameField(input.gameField);
                    gameField.addFigure(figureToPut);
                    // Reuses a check result when one is free and resets it through initAsNew. The
                    // variable then takes whatever check returns.
                    fieldCheckResult = !unUsedCheckResults.empty() ? unUsedCheckResults.pop() : new FieldCheckResult();
                    checking.initAsNew(fieldCheckResult);
                    fieldCheckResult = checking.check(gameField, firstInput.playerFigure, firstInput.aiFigure);
                    // Weights gains by 100/depth before adding the parent's totals, so deeper
                    // gains count less. A raw 2 gives 100 at depth 2, 66 at depth 3 (integer
                    // division) and 50 at depth 4.
                    fieldCheckResult.score.setPlayerScore(fieldCheckResult.score.getPlayerScore() * 100 / currentDepth);
                    fieldCheckResult.score.updatePlayerScore(input.score.getPlayerScore());
                    fieldCheckResult.score.setEnemyScore(fieldCheckResult.score.getEnemyScore() * 100 / currentDepth);
                    fieldCheckResult.score.updateEnemyScore(input.score.getEnemyScore());
                    // The result is returned to the pool at once. That is why its score is copied
                    // into a fresh Score on the child below, rather than the child sharing it.
                    unUsedCheckResults.push(fieldCheckResult);
                    newInput = !unUsedInputs.empty() ? unUsedInputs.pop() : new RunnableAiInput();
                    newInput.aiFigure = firstInput.aiFigure;
                    newInput.playerFigure = firstInput.playerFigure;
                    newInput.fieldSize = firstInput.fieldSize;
                    newInput.currentDepth = currentDepth;
                    newInput.gameField = gameField;
                    newInput.score = new Score();
                    newInput.score.updateScore(fieldCheckResult.score);
                    newInput.targetDepth = input.targetDepth;
                    stack.push(newInput);
                }
            } else {
                // A leaf updates the player maximum and the enemy maximum separately, so the two
                // may come from different leaves.
                if (input.score.getPlayerScore() > score.getPlayerScore()) {
                    score.setPlayerScore(input.score.getPlayerScore());
                }
                if (input.score.getEnemyScore() > score.getEnemyScore()) {
                    score.setEnemyScore(input.score.getEnemyScore());
                }
            }
            // The processed node is recycled after its children are pushed. Each child holds its
            // own field copy and fresh Score, so reusing it does not affect them.
            unUsedInputs.push(input);
        }
        return score;
    }
}
